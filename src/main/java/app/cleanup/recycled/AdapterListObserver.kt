/*
 * Mirrors each observed list of media items into the owner's AlbumGuide, creating that guide on
 * the first update with an ItemBinder tied back to this observer. Every update replaces the
 * guide's data list and forces a full adapter refresh.
 */
package app.cleanup.recycled

import androidx.lifecycle.Observer
import app.cleanup.recycled.albumguide.AlbumGuide
import app.library.browse.model.MediaItem
import app.title.GalleryController

class AdapterListObserver<T>(private val owner: GalleryController) : Observer<List<MediaItem>> {
    override fun onChanged(t: List<MediaItem>) {
        if (owner.albumGuide == null) {
            owner.albumGuide = AlbumGuide().apply {
                this.binder = ItemBinder(this@AdapterListObserver)
            }
        }
        // This re-reads the guide after the lazy creation above; if it is still null, the update
        // is dropped.
        val albumGuide = owner.albumGuide
        if (albumGuide != null) {
             albumGuide.dataList.clear()
             albumGuide.dataList.addAll(t)
             albumGuide.adapter.submitList(albumGuide.dataList)
             albumGuide.adapter.notifyDataSetChanged()
        }
    }
}
