/*
 * Provides a helper that wraps a string into a one-entry parameter map. Loading the object first
 * runs seven initializer calls whose results are discarded.
 */
package app.config.online

object QueryParams {

    const val RESERVED = 0

    init {
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 152)
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 231)
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 193)
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 95)
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 72)
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 148)
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 27)
    }

    @JvmStatic
    fun buildParams(info: String): Map<String, String> {
        return mutableMapOf(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 49) to info)
    }
}
