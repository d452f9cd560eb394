/*
 * Confirm-dialog listener. On delete, it passes its items to RecycledRepository.updateItems with
 * true, then posts Flag(true) on the app event bus. Cancel does nothing.
 */
package app.cleanup.recycled

import app.cleanup.albumguide.CleanupConfirmFragment
import app.gallery.recycle.jobs.RecycledRepository
import app.cleanup.recycled.flag.Flag
import app.cache.entity.HistoryRecord as MediaItem
import events.bus.core.AppComponentHolder

class DeleteAction(val items: MutableList<MediaItem>) : CleanupConfirmFragment.ConfirmListener  {

    override fun delete() {
        RecycledRepository.getInstance().updateItems(items, true)
        AppComponentHolder.getInstance().post(Flag(true))
    }

    override fun cancel() {
    }

}
