package app.award.viewmodel

import app.options.Options
import support.text.StringDecoder
import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2

class SuccessHandler(
    val viewModel: AwardViewModel,
) : o0oO0O00_2<Options?> {
    override fun accept(o: Options?) {
        if (o != null) {
            viewModel.state = o
            viewModel.pageSize = o.size
            viewModel.loadingState.setValue(o.enabled)
            viewModel.messages.setValue(
                StringDecoder.decode(
                    byteArrayOf(),
                    73
                ) + viewModel.pageSize
            )
        } else {
            viewModel.state = Options()
            viewModel.pageSize = AwardViewModel.requireState(viewModel).size
            viewModel.loadingState.setValue(AwardViewModel.requireState(viewModel).enabled)
            viewModel.messages.setValue(
                StringDecoder.decode(
                    byteArrayOf(),
                    196
                ) + viewModel.pageSize
            )
        }
    }
}
