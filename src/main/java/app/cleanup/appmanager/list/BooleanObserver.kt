/*
 * Observer whose onChanged ignores every value it receives, exposed through one shared INSTANCE.
 */
package app.cleanup.appmanager.list

import androidx.lifecycle.Observer

class BooleanObserver<T> : Observer<Any?> {
    override fun onChanged(o: Any?) {
    }

    companion object {
        val INSTANCE = BooleanObserver<Any?>()
    }
}
