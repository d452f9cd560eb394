/*
 * Holds a small page record with id, page count, title and author. It is compared and hashed by
 * all four values and printed through decoded labels and a formatter.
 */
package app.cache.model3

import app.util.format.message.LogFormatter as BuilderFormatter
import support.text.StringDecoder
import support.text.StringDecoder as TextDecoder

class
/**
 * Every parameter has a default, so PageSummary() is valid. All are nullable, so explicit nulls
 * are accepted too.
 */
PageSummary(val id: Long? = 0L,
            val pageCount: Int? = 0,
            val title: String? = "",
            val author: String? = "") {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
            if (other is PageSummary) {
                val summary = other
                summary.id == id
                        && summary.pageCount == pageCount
                        && summary.title == title
                        && summary.author == author
            } else false
        }
    }

    override fun hashCode(): Int {
        // With id 1L and the other fields null, the result goes 1, 31, 961, 29791. A non-null
        // field adds its own hash at its step.
        var result = (id?.hashCode() ?: 0)
        result = 31 * result + (pageCount?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        return result
    }

    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 92)).append(id)
            .append(StringDecoder.decode(byteArrayOf(), 204)).append(pageCount)
            .append(StringDecoder.decode(byteArrayOf(), 66)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 117)).append(author)
        return BuilderFormatter.format(byteArrayOf(-98), 183, builder)
    }

}
