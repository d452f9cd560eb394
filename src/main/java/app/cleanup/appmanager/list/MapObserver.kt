/*
 * Observer whose onChanged ignores every value, shared through one INSTANCE.
 */
package app.cleanup.appmanager.list

import androidx.lifecycle.Observer

class MapObserver<T> : Observer<Any?> {
    override fun onChanged(o: Any?) {
    }

    companion object {
        val INSTANCE = MapObserver<Any?>()
    }
}
