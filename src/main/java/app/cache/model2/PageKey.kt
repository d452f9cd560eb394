/*
 * Identifies a page by type, name and source. equals and hashCode use all three fields, so equal
 * keys find the same map entry. toString joins the fields with decoded labels through
 * LogFormatter.
 */
package app.cache.model2

import app.util.format.message.LogFormatter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder

class PageKey(
    val type: Int,
    val name: String,
    val source: String
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is PageKey &&
                this.type == other.type &&
                this.name == other.name &&
                this.source == other.source)
    }

    override fun hashCode(): Int {
        // For type 2 with name and source hashes of 0, this gives 31·(31·2) = 1922.
        return 31 * (31 * type + name.hashCode()) + source.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 49)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 159)).append(name)
            .append(ByteStringDecoder.decode(byteArrayOf(), 189)).append(source)
        return LogFormatter.appendAndBuild(byteArrayOf(-6), 211, builder)
    }
}
