/*
 * Holds one media entry: ten fields with nullable ids, text and paths, plus a non-null size. It
 * can be sent between Android components as a Parcelable. The CREATOR reads the fields back in
 * exactly the order writeToParcel wrote them, so the two must change together. Equality and
 * hashing cover every field, unlike name-only model classes. The URL checks compare against two
 * fixed prefixes, and both return false when url is null.
 */
package app.library.browse.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 媒体项数据类
 */
class MediaItem(
    val mediaId: Long? = 0L,
    val title: String? = "",
    val artist: String? = "",
    val duration: Long? = 0L,
    val url: String? = "",
    val size: Long = 0,
    val mimeType: String? = "",
    val description: String? = "",
    val thumbnail: String? = "",
    val path: String? = null
) : Parcelable {

    /**
     * url 是否以第一个预设前缀开头
     */
    fun urlStartsWithPrimaryPrefix(): Boolean =
        url?.startsWith(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 76), false) == true

    /**
     * url 是否以第二个预设前缀开头
     */
    fun urlStartsWithSecondaryPrefix(): Boolean =
        url?.startsWith(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 248), false) == true
    /**
     * Same result as urlStartsWithPrimaryPrefix. It is an alias, so the two cannot disagree.
     */
    fun isRemoteUrl(): Boolean = urlStartsWithPrimaryPrefix()
    /**
     * Same result as urlStartsWithSecondaryPrefix.
     */
    fun isContentUrl(): Boolean = urlStartsWithSecondaryPrefix()

    /**
     * Parcelable实现
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used instead of writeLong so that a null mediaId survives the round trip.
        parcel.writeValue(mediaId)
        parcel.writeString(title)
        parcel.writeString(artist)
        // duration is nullable too, so it also goes through writeValue.
        parcel.writeValue(duration)
        parcel.writeString(url)
        // size is non-null and written raw. It must be read back with readLong at the same
        // position.
        parcel.writeLong(size)
        parcel.writeString(mimeType)
        parcel.writeString(description)
        parcel.writeString(thumbnail)
        // path is last, so createFromParcel must read it as the final string.
        parcel.writeString(path)
    }

    /**
     * Returning 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        /**
         * Reads fields in the order they were written. Any reordering shifts every later field
         * onto the wrong property.
         */
        override fun createFromParcel(parcel: Parcel): MediaItem {
            // The `as? Long` casts turn a stored null, or any other type, into null rather than
            // throwing.
            return MediaItem(
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android uses this to allocate typed arrays when unparceling lists. Entries start as
         * null.
         */
        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }

    /**
     * 转换为字符串表示
     */
    override fun toString(): String {
        // Appends all ten fields, each after a constant label. Null fields appear as "null".
        val builder = StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 140)).append(mediaId)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 213)).append(title)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 115)).append(artist)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 149)).append(duration)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 82)).append(url)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 53)).append(size)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 252)).append(mimeType)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 155)).append(description)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 229)).append(thumbnail)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 210)).append(path)
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 43, builder)
    }

    /**
     * 比较是否相等
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips the field-by-field comparison when both references are the
        // same object.
        if (this === other) return true
        if (other !is MediaItem) return false

        // All ten fields must match, so two items with the same mediaId but different titles are
        // not equal.
        return mediaId == other.mediaId &&
                title == other.title &&
                artist == other.artist &&
                duration == other.duration &&
                url == other.url &&
                size == other.size &&
                mimeType == other.mimeType &&
                description == other.description &&
                thumbnail == other.thumbnail &&
                path == other.path
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null. With the defaults (0L, empty
        // strings, size 0, null path), every step adds 0, so the result is 0.
        var result = mediaId.hashCode()
        result = 31 * result + (title.hashCode())
        result = 31 * result + (artist.hashCode())
        result = 31 * result + (duration.hashCode())
        result = 31 * result + (url.hashCode())
        // size uses the same multiplier of 31, keeping the hash consistent with equals, which also
        // includes size.
        result = 31 * result + size.hashCode()
        result = 31 * result + (mimeType.hashCode())
        result = 31 * result + (description.hashCode())
        result = 31 * result + (thumbnail.hashCode())
        result = 31 * result + (path.hashCode())
        return result
    }

}
