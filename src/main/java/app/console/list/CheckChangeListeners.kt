package app.console.list

import android.widget.CompoundButton
import app.cache.expiry.CacheKeys
import app.cache.store.KeyValueStore

/** Listeners of the console's switches. */
object CheckChangeListeners {
    /** Keeps the state of the "forced" switch in the key-value store. */
    val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        KeyValueStore.putBoolean(CacheKeys.forcedKey, isChecked)
    }
}
