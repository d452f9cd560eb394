package o0oO0O00.oO0OoOoO.oO00OOo0.o0OOOoo

typealias ooOooo = com.google.gson.annotations.SerializedName
