package app.junk.scan2

import android.graphics.drawable.Drawable
import app.media.model.ItemCard
import app.media.model.Track

/** The card of one app's junk as the file-walking scanner builds it: total size in [ItemCard.id]. */
@JvmName("fileCard")
internal fun ItemCard(label: String, owner: String, icon: Drawable?, position: Long, items: MutableList<Track>, type: Int): ItemCard =
    ItemCard(type = type, label = label, description = owner, icon = icon, id = position, items = items)

/** The card of one app's junk as the tree scanner builds it: total size in [ItemCard.id]. */
@JvmName("treeCard")
internal fun ItemCard(appName: String, packageName: String, icon: Drawable?, size: Long, items: List<Track>, filter: Int): ItemCard =
    ItemCard(type = filter, label = appName, description = packageName, icon = icon, id = size, items = items.toMutableList())
