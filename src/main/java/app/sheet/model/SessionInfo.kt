package app.sheet.model

import ByteUtil.StringDecoder.StringDecoder
import android.os.Parcel
import android.os.Parcelable
import support.text.StringDecoder as ByteStringDecoder
import androidx.core.util.Consumer

class SessionInfo : Parcelable {

    var type: Int = 0
    var url: String? = null
    var label: String? = null
    var key: String? = null
    @JvmField var name: String? = null
    var value: String? = null
    var hint: String? = null
    var source: String? = null
    var tags: List<String>? = null
    @JvmField var visible: Boolean = false
    var active: Boolean = false
    @JvmField var extra: String? = null
    /** The picture of a native-ad row (news_item_news_ad). */
    var imageUrl: String? = null
    var mode: String = StringDecoder.decode(byteArrayOf(), 96)

    @Transient
    var snapshot: Consumer<in ViewSnapshot>? = null

    /** [mode] in the setter form the news sources call. */
    @JvmName("applyMode")
    fun setMode(value: String) {
        mode = value
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionInfo?> = object : Parcelable.Creator<SessionInfo?> {
            override fun createFromParcel(parcel: Parcel): SessionInfo {
                // The marker is read and dropped; a fresh instance is returned.
                parcel.readInt()
                return SessionInfo()
            }

            override fun newArray(size: Int): Array<SessionInfo?> = arrayOfNulls(size)
        }
    }

    // Only a marker is written; the properties are not parceled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 98) + type +
                StringDecoder.decode(byteArrayOf(), 44) + name +
                StringDecoder.decode(byteArrayOf(), 58) + label +
                ByteStringDecoder.decode(byteArrayOf(), 22) + value +
                ByteStringDecoder.decode(byteArrayOf(), 99) + source +
                ByteStringDecoder.decode(byteArrayOf(), 95) + tags +
                StringDecoder.decode(byteArrayOf(), 76) + extra +
                "\u0029"
    }
}
