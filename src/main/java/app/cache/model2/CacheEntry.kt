/*
 * Holds one cache record of five fields and moves it through an Android Parcel. writeToParcel
 * writes type, key, description, title and score in that order, and CREATOR.createFromParcel reads
 * them back in the same order, so the two must change together. equals and hashCode cover the same
 * five fields.
 */
package app.cache.model2

import android.os.Parcel
import android.os.Parcelable
import app.util.format.message.LogFormatter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder

data class CacheEntry(
    val type: Int,
    val key: String,
    val description: String = "",
    var title: String = "",
    var score: Int = 0,
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only ints and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each string written here is non-null, which is what makes the !! on each read in
     * createFromParcel hold.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(key)
        dest.writeString("$description")
        dest.writeString("$title")
        dest.writeInt(score)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is CacheEntry &&
                this.type == other.type &&
                this.key == other.key &&
                this.description == other.description &&

                this.title == other.title &&
                this.score == other.score)
    }

    /**
     * Expands to 31⁴·type + 31³·key hash + 31²·description hash + 31·title hash + score, wrapping
     * on Int overflow; type 1 with all hashes and score 0 gives 923521.
     */
    override fun hashCode(): Int {
        return 31 * (31 * (31 * (31 * type + key.hashCode()) + description.hashCode()) + title.hashCode()) + score
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 248)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 106)).append(key)
            .append(StringDecoder.decode(byteArrayOf(), 123)).append(description)
            .append(StringDecoder.decode(byteArrayOf(), 190)).append(title)
            .append(ByteStringDecoder.decode(byteArrayOf(), 182)).append(score)
        return LogFormatter.appendAndFinish(byteArrayOf(), 37, builder)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CacheEntry> {
            override fun createFromParcel(source: Parcel): CacheEntry {
                val type = source.readInt()
                val key = source.readString()!!
                val description = source.readString()!!
                val title = source.readString()!!
                // This is the fifth value, read after the three strings, and it becomes score.
                val selected = source.readInt()
                return CacheEntry(type, key, description, title, selected)
            }

            override fun newArray(size: Int): Array<CacheEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
