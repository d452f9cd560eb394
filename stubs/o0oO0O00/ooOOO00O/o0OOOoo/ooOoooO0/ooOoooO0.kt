// Stand-in for the Vimedia ad SDK's load error (under its obfuscated name o0oO0O00.ooOOO00O.o0OOOoo.ooOoooO0.ooOoooO0),
// which is not served. Not the vendor's code: the error's domain, code, reason and advice.
package o0oO0O00.ooOOO00O.o0OOOoo.ooOoooO0

class ooOoooO0(
    @JvmField val o0OOOoo: String?,
    @JvmField val ooOoooO0: String?,
    @JvmField val o00O0oOo: String?,
    @JvmField val ooO0oOo0: String?,
) {
    /** The error as one line. */
    fun o0OOOoo(): String = listOfNotNull(o0OOOoo, ooOoooO0, o00O0oOo, ooO0oOo0).joinToString(" ")
}
