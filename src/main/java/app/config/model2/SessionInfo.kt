/*
 * Carries a type code, an optional list of ints and three optional strings across Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must stay in step, since both handle fields in one
 * fixed order: type, ids, label, subtitle, summary.
 */
package app.config.model2

import android.os.Parcel
import android.os.Parcelable

data class SessionInfo(
    val type: Int,
    val ids: List<Int>?,
    val label: String?,
    val subtitle: String?,
    val summary: String?
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // A 1 or 0 flag comes before the list so that null survives the round trip; for example,
        // ids [4, 7] writes 1, 2, 4, 7, while null writes only 0.
        if (ids != null) {
            parcel.writeInt(1)
            parcel.writeInt(ids.size)
            ids.forEach { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(label)
        parcel.writeString(subtitle)
        parcel.writeString(summary)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionInfo> = object : Parcelable.Creator<SessionInfo> {
            override fun createFromParcel(parcel: Parcel): SessionInfo {
                val type = parcel.readInt()
                // Any nonzero flag means a list follows, read as a count and then that many ints.
                val ids = if (parcel.readInt() != 0) {
                    val n = parcel.readInt()
                    ArrayList<Int>(n).also { list ->
                        repeat(n) { list.add(parcel.readInt()) }
                    }
                } else {
                    null
                }
                val label = parcel.readString()
                val subtitle = parcel.readString()
                val summary = parcel.readString()
                return SessionInfo(type, ids, label, subtitle, summary)
            }

            override fun newArray(size: Int): Array<SessionInfo?> = arrayOfNulls(size)
        }
    }
}
