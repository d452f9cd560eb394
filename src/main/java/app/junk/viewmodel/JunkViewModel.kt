/*
 * Holds the junk item list and its total size, and builds an ItemGroup of coroutine tasks that
 * hand the items to JunkScheduler grouped by type. setJunkItems stores the list, sums the sizes
 * and publishes the total through sizeData. The tasks from buildJunkState read junkItems through
 * filterJunkByType only when they run, so they see whatever list is set at that moment. When no
 * items are set, a LoadJunkTask is placed first in the task list.
 */
package app.junk.viewmodel

import app.ui.mvvm.base.BaseViewModel
import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import app.media.model.Track as JunkItem
import app.junk.permission.AppLog
import app.config.model2.CoroutineTask
import app.config.model2.ItemGroup
import kotlinx.coroutines.delay

class JunkViewModel : BaseViewModel() {

    /**
     * The setter is renamed on the JVM to assignJunkItems so its signature does not clash with
     * setJunkItems below, which also updates totalSize and sizeData.
     */
    @set:JvmName("assignJunkItems") var junkItems: List<JunkItem>? = null
    val sizeData = androidx.lifecycle.MutableLiveData<Long>()
    var totalSize: Long = 0

    companion object {
        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 233)
        }
    }

    fun buildJunkState(): ItemGroup {
        val tasks = mutableListOf<CoroutineTask>()
        // This is also true for an empty list, so an empty list gets the loading task as well.
        if (junkItems.isNullOrEmpty()) {
            tasks.add(CoroutineTask(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 57), LoadJunkTask(this, null)))
        }
        // Each task waits briefly, then submits the junk items of one type.
        tasks.add(CoroutineTask(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 132)) {
            delay(700)
            val list = filterJunkByType(1)
            JunkScheduler.getInstance().submit(1, list)
            true
        })
        tasks.add(CoroutineTask(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 237)) {
            delay(700)
            val list = filterJunkByType(4)
            // Type 4 items are submitted with the same first argument, 1, as the type 1 and type 0
            // items.
            JunkScheduler.getInstance().submit(1, list)
            true
        })
        tasks.add(CoroutineTask(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 152)) {
            delay(700)
            val list = filterJunkByType(0)
            JunkScheduler.getInstance().submit(1, list)
            true
        })
        return ItemGroup(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 158),
            "",
            tasks
        )
    }

    /**
     * Keeps the original order, and returns an empty list when junkItems is null or no item has
     * the given type.
     */
    private fun filterJunkByType(type: Int): List<JunkItem> {
        val res = mutableListOf<JunkItem>()
        junkItems?.forEach {
            if (type == it.type) res.add(it)
        }
        return res
    }

    fun setJunkItems(items: List<JunkItem>?) {
        junkItems = items
        // The total is reset before summing so a second call does not add onto the earlier total.
        // For example, sizes 100 and 250 give 350, and a null list leaves 0.
        totalSize = 0L
        items?.forEach {
            totalSize += it.size
            AppLog.logInfo(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 227),
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 169) + totalSize +
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 17) + it.size
            )
        }
        // setValue is LiveData's main-thread setter, so setJunkItems must be called on the main
        // thread.
        sizeData.setValue(totalSize)
    }

}
