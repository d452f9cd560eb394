package o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo

/** Hidden-string decoder stand-in under the name its callers use. */
typealias o0OOOoo = app.codec.cipher.ByteCipher
