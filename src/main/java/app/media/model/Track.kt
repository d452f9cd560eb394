/*
 * Describes one track with text metadata, numbering, timing, a file path, an optional bucket item,
 * a rating and artwork. Equality and hashing cover all eleven properties, while the text form
 * shows only seven.
 */
package app.media.model

import android.net.Uri
import app.library.browse.model.MediaItem

class Track(
	var title: String = "",
	var trackNumber: Int = 0,
	var discNumber: Int = 0,
	var album: String = "",
	var artist: String = "",
	var dateAdded: Long = 0,
	var durationMs: Long = 0,
	var path: String = "",
	var bucket: MediaItem? = null,
	var rating: Int = -1,
	var artwork: Uri? = null,
) {
	/**
	 * Leaves out dateAdded, bucket, rating and artwork, so two tracks may print alike yet be
	 * unequal.
	 */
	override fun toString(): String {
		return oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 67) + title +
				oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 227) + trackNumber +
				oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 219) + discNumber +
				oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 203) + album +
				o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 113) + artist +
				o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 215) + durationMs +
				oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 161) + path
	}

	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other is Track) {
			return title == other.title && trackNumber == other.trackNumber && discNumber == other.discNumber &&
					album == other.album && artist == other.artist && dateAdded == other.dateAdded &&
					durationMs == other.durationMs && path == other.path && bucket == other.bucket &&
					rating == other.rating && artwork == other.artwork
		}
		return false
	}

	/**
	 * Each step multiplies the running value by 31 and adds the next field, so Int overflow wraps
	 * silently. trackNumber and rating are added as raw Ints; for example, a running 2 followed by
	 * rating -1 gives 31*2-1 = 61.
	 */
	override fun hashCode(): Int {
		var result = title.hashCode()
		result = 31 * result + trackNumber
		result = 31 * result + discNumber
		result = 31 * result + album.hashCode()
		result = 31 * result + artist.hashCode()
		result = 31 * result + dateAdded.hashCode()
		result = 31 * result + durationMs.hashCode()
		result = 31 * result + path.hashCode()
		result = 31 * result + (bucket?.hashCode() ?: 0)
		result = 31 * result + rating
		result = 31 * result + (artwork?.hashCode() ?: 0)
		return result
	}
}
