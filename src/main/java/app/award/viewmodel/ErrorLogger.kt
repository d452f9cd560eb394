/*
 * Logs a Throwable through the AwardViewModel logger as a decoded prefix followed by its message,
 * and a null message is appended as the text "null".
 */
package app.award.viewmodel

import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ErrorLogger(
    val viewModel: AwardViewModel,
) : Consumer<Throwable> {
    override fun accept(o: Throwable) {
        AwardViewModel.getLogger(viewModel).log(
            StringDecoder.decode(
                byteArrayOf(),
                107
            ) + o.message
        )
    }
}
