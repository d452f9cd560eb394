/*
 * Describes one entry of a manifest's data list, mapped from the JSON keys t, n, a and v, with
 * type defaulting to -1 and name to null. Equality compares all four fields, and hashCode folds
 * them in the same order with factor 31.
 */
package app.response

import app.util.format.message.LogFormatter as BuilderDecoder
import support.text.StringDecoder as ByteDecoder
import com.google.gson.annotations.SerializedName
import support.text.StringDecoder

data class ScratchItem(
    @SerializedName("t") val type: Int = -1,
    @SerializedName("n") val name: String? = null,
    @SerializedName("a") val amount: Int = 0,
    @SerializedName("v") val value: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ScratchItem) {
            if (type == other.type && name == other.name &&
                amount == other.amount && value == other.value
            )
                return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = type
        // A null name counts as 0, so type 2, no name, amount 3 and value 4 give
        // ((2*31)*31+3)*31+4 = 59679.
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + amount
        result = result * 31 + value
        return result
    }

    override fun toString(): String = StringBuilder()
        .apply {
            append(ByteDecoder.decode(byteArrayOf(), 156))
            append(type)
            append(StringDecoder.decode(byteArrayOf(), 9))
            append(name)
            append(ByteDecoder.decode(byteArrayOf(), 106))
            append(amount)
            append(StringDecoder.decode(byteArrayOf(), 224))
            append(value)
        }
        .let { BuilderDecoder.decode(byteArrayOf(), 211, it) }
}
