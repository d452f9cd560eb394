/*
 * Keeps one shared in-memory copy of the recycle-bin records as LiveData so observers see every
 * change. Each update copies the current list into a new ArrayList, edits the copy and posts it,
 * so the list already handed to observers is never mutated in place.
 */
package app.gallery.recycle.jobs

import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.MutableLiveData
import app.cache.entity.HistoryRecord

class RecycledRepository {
    companion object {
        /**
         * Lazy with NONE mode does no locking; getInstance creates the repository on first access
         * and returns that same object afterwards.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.NONE) { RecycledRepository() }
        fun getInstance() = instanceLazy.value

        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 91)
        }
    }

    //回收站数据
    val recycledItems = MutableLiveData<List<HistoryRecord>>()

    /**
     * 移除一条数据
     */
    fun removeItem(item: HistoryRecord) {
        // Work on a copy; a null current value is treated as an empty list.
        val list = ArrayList<HistoryRecord>()
        val items = recycledItems.value
        if (items != null) {
            list.addAll(items)
        }
        // remove drops only the first element equal to item; nothing changes if it is absent.
        if (list.contains(item)) {
            list.remove(item)
        }

        // postValue delivers on the main thread later, so reading recycledItems.value right after
        // this call may still return the old list.
        recycledItems.postValue(list)
    }

    /**
     * 新增或删除数据，根据入参进行判断
     * @param items 新增或删除的数据
     * @param isRemove true 删除 false 新增
     */
    fun updateItems(items: List<HistoryRecord>, isRemove: Boolean) {
        val list = ArrayList<HistoryRecord>()
        val values = recycledItems.value
        if (values != null) {
            list.addAll(values)
        }
        if (isRemove) {
            // Removes every element equal to any element of items.
            list.removeAll(items)
        } else {
            // Skips records already present, so adding [A, B] to [A] gives [A, B].
            items.forEach {
                if (!list.contains(it))
                    list.add(it)
            }
        }
        recycledItems.postValue(list)
    }
}
