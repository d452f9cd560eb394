/*
 * Applies a loaded Options to the view model: its size becomes pageSize, its enabled flag goes to
 * loadingState, and a message ending in the page size is posted.
 */
package app.award.viewmodel

import app.options.Options
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class SuccessHandler(
    val viewModel: AwardViewModel,
) : Consumer<Options?> {
    override fun accept(o: Options?) {
        if (o != null) {
            viewModel.state = o
            // For example, a size of 20 replaces the default 50, and the posted message then ends
            // in "20".
            viewModel.pageSize = o.size
            viewModel.loadingState.setValue(o.enabled)
            viewModel.messages.setValue(
                StringDecoder.decode(
                    byteArrayOf(),
                    73
                ) + viewModel.pageSize
            )
        } else {
            // A null result gets the same default Options fallback as FailureHandler, but with a
            // different decoded message prefix and no logging.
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
