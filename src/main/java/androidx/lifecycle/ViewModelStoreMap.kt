package androidx.lifecycle

/** The models of a [ViewModelStore] by key, read and put as ViewModelProvider does. */
val ViewModelStore.map: ViewModelStoreMap
    get() = ViewModelStoreMap(this)

class ViewModelStoreMap(private val store: ViewModelStore) {

    operator fun get(key: String): ViewModel? = store.get(key)

    /** Puts [model] under [key]; the store itself clears the model it replaces, so nothing is handed back to clear. */
    fun put(key: String, model: ViewModel?): Clearable? {
        store.put(key, model)
        return null
    }

    fun interface Clearable {
        fun clear()
    }
}
