/*
 * Wraps one Boolean with value-based equality: two flags match when their values match, and the
 * hash is 1 for true and 0 for false, which agrees with equals.
 */
package app.cleanup.recycled.flag

class Flag(val value: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Flag) return false

        return value == other.value
    }

    override fun hashCode(): Int {
        return if (value) 1 else 0
    }

    override fun toString(): String {
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(
            byteArrayOf(120),
            81,
            StringBuilder()
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 25))
                .append(value)
        )
    }
}
