package o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo

/** Hidden-string decoder stand-in under the name its callers use. */
typealias o0OOOoo = support.text.StringDecoder
