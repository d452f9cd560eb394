package app.widget.recycler

import app.base.list.BaseListAdapter
import kotlin.reflect.KClass

/** The MultiType list adapter of the APK pre-page: rows shown through binders that take items of any type. */
open class MediaAdapter : app.widget.adapter.MediaAdapter() {

    /** Shows the rows of [clazz] through [binder]. */
    @Suppress("UNCHECKED_CAST")
    fun register(clazz: KClass<*>, binder: BaseListAdapter) {
        register(clazz.java as Class<Any>, binder)
    }

    /** Replaces the shown items by [list]. */
    @JvmName("replaceItems")
    fun setItems(list: List<Any>) {
        items = list
    }
}
