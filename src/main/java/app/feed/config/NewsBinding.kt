/*
 * Supplies Gson with serialized names for fields. translateName scans a field's declared
 * annotations for AliasName and turns its value into a JSON key, falling back to the field's own
 * name. Resolution is a chain of lookups joined by the Elvis operator: a first hash-keyed table,
 * then ExtraAliases.resolve, then three more hash-keyed tables, each yielding null when it has no
 * entry. Every table entry builds its key by undoing a chained XOR over a byte buffer and reading
 * the result as UTF-8. The class holds no state, so one instance can serve every field Gson
 * reflects over.
 */
package app.feed.config

import app.feed.ExtraAliases
import support.text.StringDecoder as TextDecoder
import com.google.gson.FieldNamingStrategy
import common.collections.arrays.views.ArrayViews
import java.lang.reflect.Field
import support.text.StringDecoder

/**
 * Field naming strategy for Gson that maps fields annotated with [AliasName]
 * to the name resolved from their alias. Fields without a resolvable alias
 * keep their declared name.
 */
class NewsBinding : FieldNamingStrategy {
    /**
     * Returns the first non-null name produced by an AliasName annotation, so a lookup miss never
     * fails the field; it only leaves the default in place.
     */
    override fun translateName(field: Field): String {
        // Annotations are tried in declaration order, and the loop ends at the first one whose
        // alias resolves.
        for (annotation in ArrayViews.asIterable(field.declaredAnnotations)) {
            if (annotation is AliasName) {
                val alias = annotation.value
                // The alias is checked against several key tables in turn; the first match wins.
                val resolved = when (alias.hashCode()) {
                    // The hash code only selects a candidate branch. The equals test against the
                    // decoded constant then confirms the match, because different strings can
                    // share a hash code and would otherwise be given the wrong key.
                    97 -> if (alias == StringDecoder.decode(byteArrayOf(), 132)) {
                        val bytes = byteArrayOf()
                        // Working from the highest index down matters: each byte is XORed with its
                        // predecessor while that predecessor still holds its stored value, which
                        // inverts a prefix XOR. For example, stored bytes 5, 6 become 5, 3 after
                        // one step.
                        for (index in 12 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        // Byte 0 has no predecessor, so it is unmasked with the branch's own
                        // constant instead.
                        bytes[0] = (bytes[0].toInt() xor 23).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    // TextDecoder is an import alias of StringDecoder, so this branch uses the
                    // same decoder as the others; only the second argument differs.
                    98 -> if (alias == TextDecoder.decode(byteArrayOf(), 143)) {
                        val bytes = byteArrayOf()
                        for (index in 10 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 99).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    99 -> if (alias == StringDecoder.decode(byteArrayOf(), 67)) {
                        val bytes = byteArrayOf()
                        for (index in 9 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 178).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    100 -> if (alias == TextDecoder.decode(byteArrayOf(), 47)) {
                        val bytes = byteArrayOf()
                        for (index in 10 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 191).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    else -> null
                } ?: ExtraAliases.resolve(alias) ?: when (alias.hashCode()) {
                    // Reached only when the first table and ExtraAliases.resolve both return null,
                    // so ExtraAliases takes precedence over this table and the later ones for any
                    // alias it resolves.
                    3459 -> if (alias == StringDecoder.decode(byteArrayOf(), 154)) {
                        val bytes = byteArrayOf()
                        for (index in 8 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 209).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    3490 -> if (alias == StringDecoder.decode(byteArrayOf(), 101)) {
                        val bytes = byteArrayOf()
                        for (index in 13 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 60).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    3521 -> if (alias == TextDecoder.decode(byteArrayOf(), 200)) {
                        val bytes = byteArrayOf()
                        for (index in 8 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 74).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    else -> null
                } ?: when (alias.hashCode()) {
                    // This table is consulted only after all earlier lookups miss, and its entries
                    // follow the same confirm-then-unmask pattern.
                    3552 -> if (alias == StringDecoder.decode(byteArrayOf(), 4)) {
                        val bytes = byteArrayOf()
                        for (index in 10 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 31).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    3583 -> if (alias == StringDecoder.decode(byteArrayOf(), 224)) {
                        val bytes = byteArrayOf()
                        for (index in 6 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 145).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    else -> null
                } ?: when (alias.hashCode()) {
                    // This is the last table; a miss here leaves resolved as null.
                    3614 -> if (alias == TextDecoder.decode(byteArrayOf(), 113)) {
                        val bytes = byteArrayOf()
                        for (index in 7 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 166).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    3645 -> if (alias == StringDecoder.decode(byteArrayOf(), 253)) {
                        val bytes = byteArrayOf()
                        for (index in 8 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 213).toByte()
                        String(bytes, Charsets.UTF_8)
                    } else null
                    else -> null
                }
                // A null result moves on to the next annotation rather than returning, so an
                // unresolvable AliasName falls through to later annotations or to the field name.
                if (resolved != null) {
                    return resolved
                }
            }
        }
        // Reached when no annotation produced a name, so unannotated fields and unresolved aliases
        // serialize under the declared field name unchanged.
        return field.name
    }
}
