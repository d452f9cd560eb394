/*
 * Invoking this callback puts the gallery controller's drag state into DELETE, and does nothing if
 * it is already there.
 */
package app.cleanup.recycled

import app.title.GalleryController

class DragDeleteAction(val state: GalleryController): () -> Unit {
    override fun invoke()
    {
        if (state.dragState != GalleryController.GalleryDrag.DELETE) {
            state.dragState = GalleryController.GalleryDrag.DELETE
        }
    }
}
