/*
 * Handles a failed Options request by falling back to a default Options. It copies that object's
 * size and enabled flag into the view model, posts a message built from the page size and logs the
 * error text.
 */
package app.award.viewmodel

import app.options.Options
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class FailureHandler(
    val viewModel: AwardViewModel,
) : Consumer<Throwable> {
    override fun accept(o: Throwable) {
        viewModel.state =
            Options()
        // State is assigned first, so the requireState calls here cannot throw.
        viewModel.pageSize = AwardViewModel.requireState(viewModel).size
        viewModel.loadingState.setValue(AwardViewModel.requireState(viewModel).enabled)
        viewModel.messages.setValue(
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
