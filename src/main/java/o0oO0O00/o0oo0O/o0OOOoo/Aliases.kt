package o0oO0O00.o0oo0O.o0OOOoo

typealias o0oo0O = com.airbnb.lottie.LottieComposition
typealias oO0oOooO_2<T> = com.airbnb.lottie.LottieListener<T>
typealias o00O0oOo = com.airbnb.lottie.LottieCompositionFactory
typealias ooOooo = com.airbnb.lottie.L
