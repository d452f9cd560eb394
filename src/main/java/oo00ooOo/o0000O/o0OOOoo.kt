package oo00ooOo.o0000O

/** Hidden-string decoder stand-in under the name its callers use. */
typealias o0OOOoo = support.text.StringDecoder
