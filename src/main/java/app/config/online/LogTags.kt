/*
 * First access runs four initializer calls, each given a byte array and a number, and discards
 * their results.
 */
package app.config.online

object LogTags {
    init {
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(-71), 216)
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(29), 127)
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 223)
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 189)
    }
}
