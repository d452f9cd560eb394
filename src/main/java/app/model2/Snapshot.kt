/*
 * Describes a span from startIndex to endIndex that links a source and a target RecordEntry, with
 * a label, PhraseRecord items and tags. Equality and hashing cover all seven fields, so equal
 * snapshots also hash alike.
 */
package app.model2

import app.core.data.db.record.entity.RecordEntry
import app.util.format.message.LogFormatter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder

class Snapshot(
    val startIndex: Int,
    val endIndex: Int,
    val source: RecordEntry,
    val target: RecordEntry,
    val label: String,
    val items: List<PhraseRecord>,
    val tags: List<Tag>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Snapshot) return false
        // The two Int indices are checked first, so differing spans are rejected before the
        // costlier entry and list comparisons.
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false
        return source == other.source
                    && target == other.target
                    && label == other.label
                    && items == other.items
                    && tags == other.tags
    }

    /**
     * Fields feed a multiply-by-31 chain in declaration order: startIndex 2 and endIndex 5 give
     * 2*31+5 = 67, then 67*31 = 2077 before source's hash is added.
     */
    override fun hashCode(): Int =
        (((((((startIndex * 31 + endIndex) * 31)
            + source.hashCode()) * 31
            + target.hashCode()) * 31
            + label.hashCode()) * 31
            + items.hashCode()) * 31
            + tags.hashCode())

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 233)).append(startIndex)
            .append(ByteStringDecoder.decode(byteArrayOf(), 30)).append(endIndex)
            .append(StringDecoder.decode(byteArrayOf(), 221)).append(source)
            .append(StringDecoder.decode(byteArrayOf(), 254)).append(target)
            .append(ByteStringDecoder.decode(byteArrayOf(), 50)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 39)).append(items)
            .append(ByteStringDecoder.decode(byteArrayOf(), 142)).append(tags)
        return LogFormatter.finish(byteArrayOf(-92), 141, builder)
    }
}
