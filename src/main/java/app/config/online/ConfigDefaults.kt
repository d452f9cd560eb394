/*
 * First access to the object runs its initializer, which makes three calls and discards every
 * result.
 */
package app.config.online

object ConfigDefaults {
    init {
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(-98, -81), 240)
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 96)
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(67, 114), 51)
    }
}
