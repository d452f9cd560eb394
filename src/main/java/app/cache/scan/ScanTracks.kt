package app.cache.scan

import android.net.Uri
import app.library.browse.model.MediaItem
import app.media.model.Track

/** A found file as a list entry, in the order the document scanner lists it: its size in [Track.durationMs]. */
internal fun Track(
    bucket: MediaItem?, trackNumber: Int, scanType: Int, extension: String, path: String,
    modified: Long, size: Long, name: String, artist: String, rating: Int, uri: Uri?
): Track = Track(
    title = name, trackNumber = trackNumber, discNumber = scanType, album = extension, artist = artist,
    dateAdded = modified, durationMs = size, path = path, bucket = bucket, rating = rating, artwork = uri
)
