/*
 * Value-less response model where all instances compare equal and share one hash.
 */
package app.api.model

class CleanRequest {

    // Holds no values, so any two instances are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CleanRequest
    }

    /**
     * The arithmetic evaluates to 0 plus 0L.hashCode(), which is 0, so every instance hashes the
     * same, as equals requires.
     */
    override fun hashCode(): Int = ((0 * 31 + 0) * 31 + 0) * 31 + 0L.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
        // One builder is threaded through the helper calls, and 0L is appended before the final
        // call produces the string.
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOOo(byteArrayOf(), 107, builder, 0)
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoOO0(byteArrayOf(), 154, builder, null)
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0ooOOOO(byteArrayOf(), 52, builder, null)
        val builder1 = builder.append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 46)).append(0L)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 152, builder1)
    }
}
