package app.sheet.model

import ByteUtil.StringDecoder.StringDecoder
import android.os.Parcel
import android.os.Parcelable
import support.text.StringDecoder as ByteStringDecoder

data class LabelPair(
    @Suppress("unused") val first: String,
    @Suppress("unused") val second: String
) : Parcelable {
    /** [second] (the channel key) under the field name the news list's Java listeners read. */
    @JvmField
    val value: String = second

    /** [first] (the channel name) under the field name the channel tabs read. */
    @JvmField
    val label: String = first

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 20) + first + StringDecoder.decode(byteArrayOf(), 92) + second + "\u0029"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelPair?> = object : Parcelable.Creator<LabelPair?> {
            override fun createFromParcel(parcel: Parcel): LabelPair {
                return LabelPair(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LabelPair?> = arrayOfNulls(size)
        }
    }
}
