package app.widget.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** A MultiType list adapter: one item binder per item class, the shown items replaced as a whole. */
open class MediaAdapter : MultiTypeAdapter() {

    fun <T : Any> registerItemType(clazz: KClass<T>, binder: ItemViewDelegate<T, *>) {
        register(clazz.java, binder)
    }

    fun updateResults(results: List<Any>) {
        items = results
    }

    fun setDataList(list: List<Any>) {
        items = list
    }

    fun <T> registerClass(clazz: Class<T>, binder: ItemViewDelegate<T, *>) {
        register(clazz, binder)
    }

    fun setData(list: List<Any>) {
        items = list
    }
}
