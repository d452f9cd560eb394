package app.award.viewmodel

import app.options.Options
import app.security.obfuscation.strings.codec.StringDecoder
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2

class FailureHandler(
    val viewModel: AwardViewModel,
) : o0oO0O00_2<Throwable> {
    override fun accept(o: Throwable) {
        viewModel.state =
            Options()
        viewModel.pageSize = AwardViewModel.requireState(viewModel).size
        viewModel.loadingState.o000OO(AwardViewModel.requireState(viewModel).enabled)
        viewModel.messages.o000OO(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(
                byteArrayOf(),
                215
            ) + viewModel.pageSize
        )
        AwardViewModel
            .getLogger(viewModel)
            .log(
                StringDecoder.decode(
                    byteArrayOf(),
                    236
                ) + o.message
            )
    }
}
