/*
 * Holds one item's fields as a mutable bean that travels as a Parcel. writeToParcel emits a marker
 * int, then each property in a fixed order. CREATOR skips the marker and reads the properties back
 * in that same order, so a field added to one must be added to the other at the same position. The
 * snapshot callback is never written and is null after a round trip.
 */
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

    /**
     * Left out of the parcel, so an instance rebuilt by CREATOR has no callback until one is set
     * again.
     */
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
                // The marker is read and dropped; the fields follow in the order they were written.
                parcel.readInt()
                return SessionInfo().apply {
                    type = parcel.readInt()
                    url = parcel.readString()
                    label = parcel.readString()
                    key = parcel.readString()
                    name = parcel.readString()
                    value = parcel.readString()
                    hint = parcel.readString()
                    source = parcel.readString()
                    tags = parcel.createStringArrayList()
                    // Booleans travel as ints. Any nonzero value reads back as true, which matches
                    // the 1 or 0 that writeToParcel writes.
                    visible = parcel.readInt() != 0
                    active = parcel.readInt() != 0
                    extra = parcel.readString()
                    imageUrl = parcel.readString()
                    // A null string here keeps the default mode instead of putting null into the
                    // non-null property.
                    mode = parcel.readString() ?: mode
                }
            }

            override fun newArray(size: Int): Array<SessionInfo?> = arrayOfNulls(size)
        }
    }

    // A marker, then the properties ([snapshot] stays behind).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CREATOR reads this int and drops it, so its value has no effect. It only keeps the later
        // reads aligned.
        dest.writeInt(1)
        dest.writeInt(type)
        dest.writeString(url)
        dest.writeString(label)
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(value)
        dest.writeString(hint)
        dest.writeString(source)
        // A null list is written as null, and createStringArrayList then gives null back.
        dest.writeStringList(tags)
        dest.writeInt(if (visible) 1 else 0)
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(extra)
        dest.writeString(imageUrl)
        dest.writeString(mode)
    }

    override fun describeContents(): Int = 0

    /**
     * Prints type, name, label, value, source, tags and extra, but leaves out url, key, hint,
     * visible, active, imageUrl and mode.
     */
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
