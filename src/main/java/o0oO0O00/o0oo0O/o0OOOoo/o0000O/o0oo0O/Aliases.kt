package o0oO0O00.o0oo0O.o0OOOoo.o0000O.o0oo0O

typealias ooOoooO0 = com.airbnb.lottie.model.LottieCompositionCache
