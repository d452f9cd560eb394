/*
 * Permanently deletes a recycled HistoryRecord. It removes the file on the IO dispatcher, then
 * deletes the database record through recycleDao only if the file deletion succeeded.
 */
package app.gallery.recycle.jobs.impl

import app.cache.entity.HistoryRecord
import app.gallery.recycle.jobs.Job
import app.cleanup.gallery.repository.RecycleRepository
import app.common.core.utils.file.io.FileUtils
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompletelyDeleteJob(@JvmField var jobParams: Job.Holder) : Job {
    override fun execute(): Boolean {
        val value = jobParams.value
        if (value is HistoryRecord) {
            GlobalScope.launch(Dispatchers.IO) {
                if (FileUtils.delete(value.path)) {
                    //删除数据库中记录
                    val dao = GalleryDataBase.instance.recycleDao()
                    RecycleRepository(dao).delete(value)
                }
            }
        }
        // Returns true at once, before the background work runs and also for values that are not
        // HistoryRecord.
        return true
    }

}
