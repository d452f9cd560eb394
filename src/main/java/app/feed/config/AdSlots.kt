/*
 * Holds ad slot settings parsed by Gson: up to four tab entries, each an AdSlot whose string
 * fields come from the JSON keys named in its annotations. Setters are private, so outside code
 * cannot assign these values; a tab missing from the JSON stays null and a missing AdSlot field
 * stays an empty string. AdSlot equality and hashing both cover type, sdkType, sdkAppid and
 * sdkCode, so two slots differing only in promoteId compare equal and hash alike.
 */
package app.feed.config

import com.google.gson.annotations.SerializedName
import app.util.format.message.LogFormatter as Outlines
import support.text.StringDecoder
import support.text.StringDecoder as ByteStringDecoder

class AdSlots {
    @SerializedName("tab1")
    var tab1Slot: AdSlot? = null
        private set

    @SerializedName("tab4")
    var tab4Slot: AdSlot? = null
        private set

    @SerializedName("tab3")
    var tab3Slot: AdSlot? = null
        private set

    @SerializedName("tab2")
    var tab2Slot: AdSlot? = null
        private set

    companion object {
        // 类加载时解码，结果未使用
        init {
            StringDecoder.decode(byteArrayOf(), 156)
            StringDecoder.decode(byteArrayOf(), 107)
            StringDecoder.decode(byteArrayOf(), 44)
            ByteStringDecoder.decode(byteArrayOf(), 84)
            ByteStringDecoder.decode(byteArrayOf(), 150)
            StringDecoder.decode(byteArrayOf(), 241)
        }
    }

    class AdSlot {
        @SerializedName("type")
        var type: String = ""
            private set

        @SerializedName("sdkType")
        var sdkType: String = ""
            private set

        @SerializedName("sdkAppid")
        var sdkAppid: String = ""
            private set

        @SerializedName("sdkCode")
        var sdkCode: String = ""
            private set

        @SerializedName("promoteld")
        var promoteId: String = ""
            private set

        /**
         * Compares the same four fields that hashCode combines, keeping equal slots in one hash
         * bucket; promoteId is left out of both.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is AdSlot) {
                return super.equals(other)
            }
            return type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
        }

        /**
         * Starts from type's hash times 31, passes sdkType and then sdkAppid through the helper
         * with factor 31, and finally adds sdkCode's hash.
         */
        override fun hashCode(): Int {
            val typeHash = type.hashCode() * 31
            val withSdkType = Outlines.hashStep(sdkType, typeHash, 31)
            val withSdkAppid = Outlines.hashStep(sdkAppid, withSdkType, 31)
            return sdkCode.hashCode() + withSdkAppid
        }

        /**
         * Appends each field after a decoded label, then passes the builder and one more decoded
         * segment to the helper that returns the final text; promoteId appears here even though
         * equals ignores it.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 253)).append(type)
                .append(StringDecoder.decode(byteArrayOf(), 86)).append(sdkType)
                .append(StringDecoder.decode(byteArrayOf(), 254)).append(sdkAppid)
                .append(StringDecoder.decode(byteArrayOf(), 100)).append(sdkCode)
                .append(ByteStringDecoder.decode(byteArrayOf(), 103))
                .append(promoteId)
            return Outlines.appendDecodedAndBuild(byteArrayOf(), 102, builder)
        }
    }
}
