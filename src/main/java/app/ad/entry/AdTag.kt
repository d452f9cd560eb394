/*
 * Holds an immutable name/type/value triple. Equality and hashing cover all three strings, and the
 * companion holds a lazily created logger.
 */
package app.ad.entry

class AdTag(val name:String, val type:String, val value:String) {
    companion object {
        /** The ad gates' logger. */
        @JvmStatic
        val logger: app.anim.filter.LoggerFactory.AdLogger by lazy { app.anim.filter.LoggerFactory.getLogger(AdTag::class.java.simpleName) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdTag) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Example: for name "a", type "b" and value "c", the string hashes 97, 98 and 99 give 97*31+98
     * = 3105, then 3105*31+99 = 96354.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 34)).append(name)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 31)).append(type)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 85)).append(value)
            .append(')')
            .toString()
    }
}
