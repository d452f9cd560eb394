package ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0

// Retrofit's call type under the renamed name the news API uses (run with execute()).
typealias o0oO0O00_2<T> = retrofit2.Call<T>
