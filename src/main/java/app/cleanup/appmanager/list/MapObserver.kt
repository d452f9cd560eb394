package app.cleanup.appmanager.list

import oo00ooOo.oO0ooO0O.OO_2

class MapObserver<T> : OO_2<Any?> {
    override fun onChanged(o: Any?) {
    }

    companion object {
        val INSTANCE = MapObserver<Any?>()
    }
}
