/*
 * Holds a mutable flag, count and track list as a value type: equality, hash and text form all
 * cover the same three fields.
 */
package app.config.model

import app.media.model.Track

class Batch(
    var enabled: Boolean,
    var count: Int,
    var items: List<Track>
) {
    override fun equals(other: Any?): Boolean =
        this === other || (other is Batch && enabled == other.enabled && count == other.count && items == other.items)

    // booleans hash as 1 or 0
    override fun hashCode(): Int = ((((if (enabled) 1 else 0) * 31 + count) * 31 + items.hashCode()))

    /**
     * Appends each field value after a piece from a helper call, then returns what the last helper
     * makes of the builder.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 70)).append(enabled)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 148)).append(count)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 206)).append(items)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 94, builder)
    }
}
