/*
 * Bundles a list of CacheEntry records with a timestamp and moves them through a Parcel as one
 * unit. writeToParcel writes the entry count, then each entry through CacheEntry's own writer,
 * then the timestamp. CREATOR reads the same sequence and hands each entry to CacheEntry.CREATOR.
 * equals and hashCode cover the list and the timestamp together.
 */
package app.cache.model2

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import app.util.format.message.LogFormatter
import support.text.StringDecoder as ByteStringDecoder

data class CacheSnapshot(
    val entries: List<CacheEntry>,
    val timestamp: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(entries.size)
        // The count written just above tells the reader how many entries to read before the
        // timestamp.
        entries.forEach { it.writeToParcel(dest, 0) }
        dest.writeLong(timestamp)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is CacheSnapshot &&
                this.entries == other.entries &&
                this.timestamp == other.timestamp)
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits with xor, so timestamp 5 adds 5.
        return 31 * entries.hashCode() + timestamp.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 126)).append(entries)
            .append(ByteStringDecoder.decode(byteArrayOf(), 152)).append(timestamp)
        return LogFormatter.appendAndBuild(byteArrayOf(-111), 184, builder)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CacheSnapshot> {
            override fun createFromParcel(source: Parcel): CacheSnapshot {
                val length = source.readInt()
                // A negative count makes this constructor throw IllegalArgumentException, and a
                // count of zero gives an empty list.
                val entries = ArrayList<CacheEntry>(length)
                repeat(length) {
                    val entry = CacheEntry.CREATOR.createFromParcel(source)
                    entries.add(entry)
                }
                val timestamp = source.readLong()
                return CacheSnapshot(entries, timestamp)
            }

            override fun newArray(size: Int): Array<CacheSnapshot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
