/*
 * On an Rx error, logs a prefix plus the throwable's message and resets selectedAward to the
 * default; statusCode is left unchanged.
 */
package app.lottery.award.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class LotteryErrorConsumer<T>(
  private val viewModel: LotteryViewModel
) : Consumer<Any> {
  override fun accept(throwable: Any) {
    viewModel.navigator.error(
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 96) +
            (throwable as Throwable).message
    )
    viewModel.selectedAward.setValue(viewModel.createDefaultAward())
  }
}
