package app.common.list

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** The keyword list's adapter: shows the items it is given with the binders registered for their classes. */
class KeywordAdapter : MultiTypeAdapter() {
    /** Shows [clazz] items with [binder], a binder of any item. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("registerAnyBinder")
    fun register(clazz: KClass<*>, binder: ItemViewBinder<Any, *>) {
        register(clazz.java as Class<Any>, binder)
    }

    /** Shows [list] in place of the current items. */
    @Suppress("NotifyDataSetChanged")
    fun oooo00o0(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }
}
