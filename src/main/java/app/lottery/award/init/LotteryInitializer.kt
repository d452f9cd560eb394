package app.lottery.award.init

class LotteryInitializer {
  companion object {
    init {
      // Decoded once when the class is loaded; the result is not kept.
      o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 206)
    }
  }
}
