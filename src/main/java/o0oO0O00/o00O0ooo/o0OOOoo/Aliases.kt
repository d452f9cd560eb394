package o0oO0O00.o00O0ooo.o0OOOoo

typealias ooOooo = com.bumptech.glide.Glide
typealias ooO0oOo0<T> = com.bumptech.glide.RequestBuilder<T>
