/*
 * Inserts a record passed to an RxJava Consumer into the page loader's current list at a fixed
 * position, logs a decoded message, and publishes the list again as a new PageListUpdate.
 */
package ads.ui.templates

import app.startup.tasks.ConfigHolder
import io.reactivex.rxjava3.functions.Consumer

internal class TabInsertConsumer<T>(private val store: PageLoader, private val position: Int) : Consumer<T> {
    override fun accept(year: T) {
        val newRecord = year as BaseRecord?
        // decode obfuscated string
        val bs = byteArrayOf()
        for (i in 23 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 5).toByte()
        ConfigHolder.logger().log(String(bs))
        // Copies the current data, or an empty list if it is null, into a mutable list;
        // pagesSubject must already hold a value or the !! throws.
        val pageList = (store.pagesSubject.value!!.data ?: emptyList()).toMutableList()
        // A position equal to the size appends; a larger one skips the insert, but the unchanged
        // list is still published.
        if (position <= pageList.size) {
            pageList.add(position, newRecord!!)
        }
        store.pagesSubject.value = PageListUpdate(pageList)
    }
}
