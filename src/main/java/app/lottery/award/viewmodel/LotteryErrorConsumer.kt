package app.lottery.award.viewmodel

import ooOOooO0.o0OOOoo.o0OOOoo.oO00OOo0.o0oO0O00_2

class LotteryErrorConsumer<T>(
  private val viewModel: LotteryViewModel
) : o0oO0O00_2<Any> {
  override fun accept(throwable: Any) {
    viewModel.navigator.error(
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 96) +
            (throwable as Throwable).message
    )
    viewModel.selectedAward.setValue(viewModel.createDefaultAward())
  }
}
