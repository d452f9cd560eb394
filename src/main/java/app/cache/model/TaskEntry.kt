/*
 * Models an entry with a numeric type, a name, a title, several replaceable text fields and a
 * boolean result flag. Every constructor property, including the mutable ones, takes part in
 * equals and hashCode. position and detail are set outside the constructor and are left out of
 * both. toString lists the constructor properties behind decoded labels.
 */
package app.cache.model

import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as BuilderStringDecoder
import support.text.StringDecoder

class TaskEntry(
    val type: Int,
    val name: String,
    val title: CharSequence,
    var summary: CharSequence,
    var link: CharSequence,
    var label: CharSequence,
    var note: CharSequence,
    var subtitle: CharSequence,
    var hint: CharSequence,
    var result: Boolean = true,
) {
    /**
     * Defaults to -1, and nothing in this class changes it.
     */
    var position: Int = -1
    var detail: CharSequence = StringDecoder.decode(byteArrayOf(), 175)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskEntry) return false
        // The text fields are CharSequence, so == relies on each value's own equals; a String and
        // a StringBuilder holding the same characters compare unequal.
        return type == other.type &&
               name == other.name &&
               title == other.title &&
               summary == other.summary &&
               link == other.link &&
               label == other.label &&
               note == other.note &&
               subtitle == other.subtitle &&
               hint == other.hint &&
               result == other.result
    }

    /**
     * summary, link, label, note, subtitle, hint and result are var yet feed the hash, so an entry
     * must not be changed while it is a key in a hash-based collection. The result flag adds 1 for
     * true and 0 for false as the last step.
     */
    override fun hashCode(): Int {
        var result = type * 31 + name.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + summary.hashCode()
        result = result * 31 + link.hashCode()
        result = result * 31 + label.hashCode()
        result = result * 31 + note.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + hint.hashCode()
        result = result * 31 + (if (this.result) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 178)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 135)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 87)).append(title)
            .append(ByteStringDecoder.decode(byteArrayOf(), 63)).append(summary)
            .append(StringDecoder.decode(byteArrayOf(), 29)).append(link)
            .append(StringDecoder.decode(byteArrayOf(), 131)).append(label)
            .append(ByteStringDecoder.decode(byteArrayOf(), 122)).append(note)
            .append(StringDecoder.decode(byteArrayOf(), 188)).append(subtitle)
            .append(ByteStringDecoder.decode(byteArrayOf(), 77)).append(hint)
            .append(ByteStringDecoder.decode(byteArrayOf(), 207)).append(result)
        return BuilderStringDecoder.finish(byteArrayOf(-89), 142, builder)
    }
}
