/*
 * Removes the item under the preview screen's current key when clicked. It queues a RemoveItemJob
 * on a new SerialExecutor, then, on the IO dispatcher, removes the item from the
 * RecycledRepository singleton, posts a Flag(true) event and shows a confirmation through
 * PreviewActivity.
 */
package app.cleanup.recycled

import android.view.View
import app.cleanup.recycled.flag.Flag
import app.gallery.recycle.jobs.SerialExecutor
import app.gallery.recycle.jobs.Job.Holder
import app.gallery.recycle.jobs.impl.ItemHolder
import app.gallery.recycle.jobs.impl.RemoveItemJob
import app.gallery.recycle.jobs.RecycledRepository
import support.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import screen.detail.preview.PreviewActivity

class PreviewClickListener(@JvmField val binding: PreviewActivity) : View.OnClickListener {

    // Queues removal of the current item, then removes it from the repository on the IO dispatcher.
    override fun onClick(v: View?) {
        // The coroutine runs in GlobalScope, so it is not tied to the activity's lifecycle.
        GlobalScope.launch {
            val serialExecutor = SerialExecutor()
            // Items is indexed with currentKey both here and in the IO block, so the job and the
            // repository removal get the same item only if currentKey is unchanged in between.
            val holder = ItemHolder(binding.items[binding.currentKey])
            serialExecutor.enqueue(RemoveItemJob(Holder(holder.value)))
            withContext(Dispatchers.IO) {
                RecycledRepository.getInstance().removeItem(binding.items[binding.currentKey])
                // The event is posted only after removeItem returns, and the confirmation is shown
                // after that.
                EventBus.getDefault().post(Flag(true))
                PreviewActivity.showConfirm(
                    binding,
                    StringDecoder.decode(byteArrayOf(), 178), {}) {}
            }
        }
    }
}
