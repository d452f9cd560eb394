package app.award.viewmodel

import support.text.StringDecoder
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2

class ErrorLogger(
    val viewModel: AwardViewModel,
) : o0oO0O00_2<Throwable> {
    override fun accept(o: Throwable) {
        AwardViewModel.getLogger(viewModel).log(
            StringDecoder.decode(
                byteArrayOf(),
                107
            ) + o.message
        )
    }
}
