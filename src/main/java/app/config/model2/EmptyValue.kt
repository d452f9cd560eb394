/*
 * Models a value with no content: equals accepts any EmptyValue and hashCode is the constant 0, so
 * every instance is equal to every other and all of them land in the same hash bucket.
 */
package app.config.model2

class EmptyValue {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyValue) return false

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The text is built by passing one shared builder through the calls below; the appended
        // null and the result of ooOO0Ooo become the string.
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoOO0(byteArrayOf(), 110, builder, null)
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoOO0(byteArrayOf(), 183, builder, null)
        val result = builder.append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 229)).append(null as Any?)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 47, result)
    }
}
