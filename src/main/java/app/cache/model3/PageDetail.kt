/*
 * Holds one cached page record with ten nullable properties and value equality. equals and
 * hashCode both cover every property, so instances with the same values act as the same map key.
 * toString joins decoded field labels with the values and hands the text to a formatter.
 */
package app.cache.model3

import app.util.format.message.LogFormatter as BuilderFormatter
import support.text.StringDecoder
import support.text.StringDecoder as TextDecoder

/**
 * isbn and language are var, so changing either after the object is stored as a hash key changes
 * its hashCode. Only id, language and coverUrl have defaults; every other argument must be passed.
 */
class PageDetail(val id: Long? = 0L,
                 val title: String?,
                 val author: String?,
                 val pages: Int?,
                 val year: Int?,
                 val publisher: String?,
                 var isbn: String?,
                 var language: String? = StringDecoder.decode(byteArrayOf(), 107),
                 val edition: Int?,
                 val coverUrl: String? = "") {
    override fun equals(other: Any?): Boolean {
        // Identity short-circuits. Otherwise every property must match, and null equals only null,
        // so id null and id 0L are unequal.
        return if (this === other) true else {
            if (other is PageDetail) {
                val detail = other
                detail.id == id
                        && detail.title == title
                        && detail.author == author
                        && detail.pages == pages
                        && detail.year == year
                        && detail.publisher == publisher
                        && detail.isbn == isbn
                        && detail.language == language
                        && detail.edition == edition
                        && detail.coverUrl == coverUrl
            } else false
        }
    }

    override fun hashCode(): Int {
        // Null properties count as 0 and each step multiplies by 31, wrapping on Int overflow. id
        // 0L and id null both start at 0, which equals still tells apart.
        var result = (id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (pages?.hashCode() ?: 0)
        result = 31 * result + (year?.hashCode() ?: 0)
        result = 31 * result + (publisher?.hashCode() ?: 0)
        result = 31 * result + (isbn?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (edition?.hashCode() ?: 0)
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        return result
    }

    // Field labels are stored encoded and decoded at runtime.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 114)).append(id)
            .append(StringDecoder.decode(byteArrayOf(), 130)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 182)).append(author)
            .append(TextDecoder.decode(byteArrayOf(), 189)).append(pages)
            .append(TextDecoder.decode(byteArrayOf(), 202)).append(year)
            .append(TextDecoder.decode(byteArrayOf(), 94)).append(publisher)
            .append(StringDecoder.decode(byteArrayOf(), 247)).append(isbn)
            .append(StringDecoder.decode(byteArrayOf(), 181)).append(language)
            .append(StringDecoder.decode(byteArrayOf(), 126)).append(edition)
            .append(StringDecoder.decode(byteArrayOf(), 199)).append(coverUrl)
        // The built text goes through the formatter instead of being returned as is, so the output
        // depends on that call.
        return BuilderFormatter.format(byteArrayOf(-99), 180, builder)
    }
}
