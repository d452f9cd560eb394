/*
 * When invoked with a list index, this selects the gallery item at that index.
 */
package app.cleanup.recycled

import viewer.media.view.PreviewActivity as GalleryController

class ItemSelectLambda(private val gallery: GalleryController) : (Int) -> Unit {

    override fun invoke(path: Int) {
        gallery.selectItem(gallery.items[path])
    }
}
