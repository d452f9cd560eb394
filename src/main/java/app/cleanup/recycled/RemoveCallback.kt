/*
 * Deferred action that removes the handler's item from its gallery when invoked.
 */
package app.cleanup.recycled

class RemoveCallback(val parent: RemoveStatusHandler) : () -> Unit  {

    override fun invoke() {
        parent.gallery.removeItem(parent.item)
    }

}
