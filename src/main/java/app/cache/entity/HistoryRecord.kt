/*
 * Holds one history entry and lets it travel through a Parcel between Android components. Equality
 * rests on the timestamp alone, and the nested CREATOR rebuilds an instance by reading the fields
 * in the same order that writeToParcel writes them.
 */
package app.cache.entity

import android.os.Parcel
import android.os.Parcelable

class HistoryRecord(
    @JvmField val timestamp: Long,
    @JvmField val path: String?,
    @JvmField val duration: Long?,
    @JvmField val title: String?,
    @JvmField val lastPosition: Long?
) : Parcelable {

    /**
     * True only when a title exists and contains the helper-produced text; a null title gives
     * false.
     */
    fun hasTitleMarker(): Boolean {
        return title?.contains(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 252), false) == true
    }

    override fun equals(other: Any?): Boolean {
        // Records with the same timestamp are equal even when path, duration, title or position
        // differ.
        return other != null && other is HistoryRecord && other.timestamp == this.timestamp
    }

    override fun hashCode(): Int {
        // Mixes all five fields with the multiplier 31, and each null field contributes 0.
        var result = timestamp.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (lastPosition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(
            byteArrayOf(),
            74,
            StringBuilder()
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 26)).append(timestamp)
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 16)).append(path)
                .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 55)).append(duration)
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 186)).append(title)
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 129)).append(lastPosition)
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel exactly, or values
        // land in the wrong fields.
        parcel.writeLong(timestamp)
        parcel.writeString(path)
        // writeValue is used for the nullable Long so that a null survives the round trip, which
        // writeLong cannot express.
        parcel.writeValue(duration)
        parcel.writeString(title)
        parcel.writeValue(lastPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryRecord> {
        override fun createFromParcel(parcel: Parcel): HistoryRecord {
            val timestamp = parcel.readLong()
            val path = parcel.readString()
            // A value that does not read back as a Long, including a written null, becomes null
            // through the safe cast.
            val duration = parcel.readValue(Long::class.java.classLoader) as? Long
            val title = parcel.readString()
            val lastPosition = parcel.readValue(Long::class.java.classLoader) as? Long
            return HistoryRecord(timestamp, path, duration, title, lastPosition)
        }

        override fun newArray(size: Int): Array<HistoryRecord?> {
            return arrayOfNulls(size)
        }
    }
}
