package app.scan.media

import android.graphics.drawable.Drawable
import app.media.model.ItemCard
import app.media.model.Track

/** One found APK as a list entry: its scan type, its path and size (in [Track.durationMs]). */
internal fun Track(state: Int, type: Int, title: String, artist: String, size: Long, path: String): Track =
    Track(title = title, discNumber = type, artist = artist, durationMs = size, path = path, rating = state)

/** The card of one found APK: total size in [ItemCard.id]. */
internal fun ItemCard(type: Int, label: String, description: String, drawable: Drawable?, size: Long, items: MutableList<Track>): ItemCard =
    ItemCard(type = type, label = label, description = description, icon = drawable, id = size, items = items)
