/*
 * Keeps a start and end time, an optional slot list and an active flag as a value type, with two
 * size properties that read and write those times.
 */
package app.config.model

class Schedule(
    var startTime: Long = 0,
    var endTime: Long = 0,
    var slots: List<AdController>? = null,
    var active: Boolean = false
) {
    /** The junk groups chosen on the WeChat/QQ clean page; [selectedSize] sums their sizes out of [totalSize]. */
    var requests: ArrayList<Request2>? = ArrayList()
    /**
     * Only an alias for startTime: assigning it moves startTime and so changes equality and hash.
     */
    var selectedSize: Long
        get() = startTime
        set(value) { startTime = value }
    var totalSize: Long
        get() = endTime
        set(value) { endTime = value }

    override fun equals(other: Any?): Boolean =
        this === other || (other is Schedule && startTime == other.startTime && endTime == other.endTime
                && slots == other.slots && active == other.active)

    // booleans hash as 1 or 0
    override fun hashCode(): Int = (((((startTime.hashCode() * 31 + endTime.hashCode()) * 31 +
            (slots?.hashCode() ?: 0)) * 31 + (if (active) 1 else 0))))

    /**
     * Prints the same four fields as equals; requests and the two alias properties do not appear.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 128)).append(startTime)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 22))
            .append(endTime)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 56)).append(slots)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 1))
            .append(active)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(-67), 148, builder)
    }
}
