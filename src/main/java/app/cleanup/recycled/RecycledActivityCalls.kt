package app.cleanup.recycled

import app.cache.entity.HistoryRecord
import gallery.recycled.RecycledActivity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The recycle-bin page's list refresh and filtered list, as its listeners call them. */
fun RecycledActivity.refreshList() = RecycledActivity.refreshList(this)

fun RecycledActivity.getFilteredList(): MutableList<HistoryRecord> = RecycledActivity.getFilteredList(this)

/** The page's media kind as a delegate: setting it goes through [RecycledActivity.mediaType] (which refreshes). */
val RecycledActivity.mediaTypeDelegate: ReadWriteProperty<RecycledActivity, String> get() = MediaTypeProperty

val RecycledActivity.Companion.properties: Array<KProperty<*>> get() = arrayOf(RecycledActivity::mediaType)

private object MediaTypeProperty : ReadWriteProperty<RecycledActivity, String> {
    override fun getValue(thisRef: RecycledActivity, property: KProperty<*>): String = thisRef.mediaType

    override fun setValue(thisRef: RecycledActivity, property: KProperty<*>, value: String) {
        thisRef.mediaType = value
    }
}
