package app.core.media.model

import android.graphics.drawable.Drawable
import app.media.model.ItemCard
import app.media.model.Track

/** One app's junk card as the junk pages name it: one class, [ItemCard] (its total size stands in [ItemCard.id]). */
typealias MediaItem = ItemCard

/** A card of [items] of one app; [id] is the card's old total, replaced by [total]. */
@Suppress("UNUSED_PARAMETER")
fun MediaItem(type: Int?, id: Long, label: String, icon: Drawable?, total: Long, description: String, items: MutableList<Track>?): ItemCard =
    ItemCard(type = type, label = label, description = description, icon = icon, id = total, items = items)

/** The card's total size. */
var ItemCard.total: Long
    get() = id
    set(value) {
        id = value
    }
