/*
 * Pairs two integer codes and a key/value string pair with an optional card, and compares, hashes
 * and prints all five fields.
 */
package app.config.model

import app.media.model.ItemCard

class TaggedValue(
    var type: Int = 0,
    var flags: Int = 0,
    var key: String = "",
    var value: String = "",
    var extra: ItemCard? = null
) {
    /**
     * extra is compared with its own equals, so a null card matches only another null.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is TaggedValue && type == other.type && flags == other.flags
                && key == other.key && value == other.value && extra == other.extra)

    /**
     * Example: type 1 and flags 2 start the chain at 1*31+2 = 33 before the key and value hashes
     * are folded in; a null extra adds 0.
     */
    override fun hashCode(): Int = (((type * 31 + flags) * 31 + key.hashCode()) * 31 +
            value.hashCode()) * 31 + (extra?.hashCode() ?: 0)

    /**
     * The label pieces before value and extra come from calls with identical arguments.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 147)).append(type)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 253)).append(flags)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 209)).append(key)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 148)).append(value)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 148)).append(extra)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(57), 16, builder)
    }
}
