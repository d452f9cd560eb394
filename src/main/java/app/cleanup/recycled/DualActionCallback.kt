/*
 * Adapts two plain functions to the confirm dialog's listener: delete() runs the first and
 * cancel() runs the second.
 */
package app.cleanup.recycled

import app.cleanup.albumguide.CleanupConfirmFragment

class DualActionCallback(
    val deleteAction: () -> Unit,
    val cancelAction: () -> Unit
): CleanupConfirmFragment.ConfirmListener {
    override fun delete()
    {
        deleteAction()
    }

    override fun cancel()
    {
        cancelAction()
    }
}
