/*
 * Holds a manifest read from JSON under the keys aos, acs and data: two integer versions and a
 * nullable list of ScratchItem entries. Equality and hashing compare all three fields, and
 * toString builds its text through the decoders.
 */
package app.response

import app.util.format.message.LogFormatter as BuilderDecoder
import support.text.StringDecoder as ByteDecoder
import com.google.gson.annotations.SerializedName
import support.text.StringDecoder

data class AssetManifest(
    @SerializedName("aos") val aosVersion: Int = 0,
    @SerializedName("acs") val acsVersion: Int = 0,
    @SerializedName("data") val items: List<ScratchItem>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AssetManifest) {
            if (aosVersion == other.aosVersion &&
                acsVersion == other.acsVersion &&
                items == other.items
            ) return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = aosVersion
        result = result * 31 + acsVersion
        // A null list adds 0; for example aos 1, acs 2 and no items gives (1*31+2)*31 = 1023.
        result = result * 31 + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilder()
        .apply {
            append(ByteDecoder.decode(byteArrayOf(), 119))
            append(aosVersion)
            append(StringDecoder.decode(byteArrayOf(), 1))
            append(acsVersion)
            append(ByteDecoder.decode(byteArrayOf(), 123))
            append(items)
        }
        .let { BuilderDecoder.decode(byteArrayOf(), 46, it) }

    companion object FACTORY
}
