package o0oO0O00.o00O0ooo.o0OOOoo.oO0o0oOo

typealias o0oO0O00_2 = com.bumptech.glide.request.RequestOptions
