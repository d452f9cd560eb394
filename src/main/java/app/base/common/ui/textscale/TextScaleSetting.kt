package app.base.common.ui.textscale

import app.progress.model.ProgressMapper
import app.progress.model.ProgressModel
import app.storage.kv.KeyValueStore
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's text size setting: a level 1..3 kept where ProgressModel reads it (default 2), its scale
 * factor as ProgressMapper gives it, and a bus that tells the scaled views of each change.
 */
object TextScaleSetting {

    val bus = Bus()

    /** Stored level, 1..3 */
    val level: Int
        get() = when (val stored = KeyValueStore.getInstance().getStoredInt()) {
            1, 2, 3 -> stored
            else -> 2
        }

    /** Scale factor of the stored level */
    val scale: Float
        get() = ProgressMapper(ProgressModel.getInstance()).apply(level)

    /** Stores [level] (1..3) and tells the registered views the new scale. */
    fun update(level: Int) {
        KeyValueStore.getInstance().store.encode(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 134),
            level
        )
        bus.post(scale)
    }

    class Bus {
        private val listeners = CopyOnWriteArraySet<TextScaler.Listener>()

        fun register(listener: TextScaler.Listener) {
            listeners.add(listener)
        }

        fun unregister(listener: TextScaler.Listener) {
            listeners.remove(listener)
        }

        fun post(scale: Float) {
            listeners.forEach { it.onScaleChanged(scale) }
        }
    }
}
