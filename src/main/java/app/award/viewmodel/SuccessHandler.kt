package app.award.viewmodel

import app.options.Options
import app.security.obfuscation.strings.codec.StringDecoder
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2

class SuccessHandler(
    val viewModel: AwardViewModel,
) : o0oO0O00_2<Options?> {
    override fun accept(o: Options?) {
        if (o != null) {
            viewModel.state = o
            viewModel.pageSize = o.size
            viewModel.loadingState.o000OO(o.enabled)
            viewModel.messages.o000OO(
                StringDecoder.decode(
                    byteArrayOf(),
                    73
                ) + viewModel.pageSize
            )
        } else {
            viewModel.state = Options()
            viewModel.pageSize = AwardViewModel.requireState(viewModel).size
            viewModel.loadingState.o000OO(AwardViewModel.requireState(viewModel).enabled)
            viewModel.messages.o000OO(
                StringDecoder.decode(
                    byteArrayOf(),
                    196
                ) + viewModel.pageSize
            )
        }
    }
}
