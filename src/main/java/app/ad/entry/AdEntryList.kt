/*
 * Wraps a list of AdTag entries and offers a linear lookup by type, value or name, plus a check of
 * one tag's type against a constant string. Equality and hashing delegate to the list.
 */
package app.ad.entry

class AdEntryList (val entries: List<AdTag>){
    // type 1 matches on the tag's type, 2 on its value, anything else on its name
    fun findEntry(key: String, type: Int): AdTag? {
        // Returns the first match in list order, and null for an empty list or no match. Type 0
        // and type 3 both compare names.
        for (entry in entries) {
            val keyValue = when (type) {
                1 -> entry.type
                2 -> entry.value
                else -> entry.name
            }
            if (keyValue == key) {
                return entry
            }
        }
        return null
    }

    /**
     * Does not consult entries. A null tag is accepted and its type reads as null.
     */
    fun containsType(tag: AdTag?): Boolean {
        return tag?.type == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 9)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdEntryList) return false

        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 19) + entries + ")"
    }
}
