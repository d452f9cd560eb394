package app.cleanup.recycled

import app.title.GalleryController

class ItemSelectLambda(private val gallery: GalleryController) : (Int) -> Unit {

    override fun invoke(path: Int) {
        gallery.selectItem(gallery.items[path])
    }
}
