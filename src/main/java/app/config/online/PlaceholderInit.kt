/*
 * Holds a companion whose instance field is always null and whose initializer makes two calls and
 * discards their results.
 */
package app.config.online

class PlaceholderInit {
    companion object {
        @JvmField
        val instance: PlaceholderInit? = null

        init {
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 83)
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 84)
        }
    }
}
