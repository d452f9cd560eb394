package app.award.model

import support.text.StringDecoder as ByteDecoder
import async.core.base.callback.ResultCallback

class ProgressObserver<T>(private val session: PrecisionConfigPresenter): ResultCallback {

    override fun accept(e: Any?) {
        e as Throwable
        session.getReporter().error(ByteDecoder.decode(byteArrayOf(), 87) + e.message)
    }
}
