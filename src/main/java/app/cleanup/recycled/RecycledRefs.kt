/*
 * Calls VideoInserter's readVideo with the given context and cursor under the name readVideoItem,
 * returning its MediaItem.
 */
package app.cleanup.recycled

import android.content.Context
import android.database.Cursor
import app.gallery.query.VideoInserter
import app.library.browse.model.MediaItem

fun VideoInserter.readVideoItem(context: Context, cursor: Cursor): MediaItem = readVideo(context, cursor)
