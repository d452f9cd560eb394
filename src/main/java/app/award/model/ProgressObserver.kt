/*
 * Error consumer for the progress report that casts its input to Throwable and logs the message.
 */
package app.award.model

import support.text.StringDecoder as ByteDecoder
import io.reactivex.rxjava3.functions.Consumer

class ProgressObserver<T>(private val session: PrecisionConfigPresenter): Consumer<Any?> {

    override fun accept(e: Any?) {
        e as Throwable
        session.getReporter().error(ByteDecoder.decode(byteArrayOf(), 87) + e.message)
    }
}
