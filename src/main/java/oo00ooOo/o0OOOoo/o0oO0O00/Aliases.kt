package oo00ooOo.o0OOOoo.o0oO0O00

typealias o0OOOoo = androidx.activity.result.ActivityResult
typealias ooOoooO0 = androidx.activity.result.ActivityResultCallback<Any?>
