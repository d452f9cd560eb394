package app.network.callback

import androidx.core.util.Consumer
import app.network.check.NetworkSyncer
import app.storage.mmkv.MmkvStore
import kotlinx.coroutines.Job

/** The syncer's waiting callback under the name the splash task uses ([NetworkSyncer.pendingCallback]). */
var NetworkSyncer.callback: Consumer<Boolean>?
    get() = pendingCallback
    set(value) {
        pendingCallback = value
    }

/** The syncer's waiting job under the name the splash task uses ([NetworkSyncer.pendingJob]). */
var NetworkSyncer.loadJob: Job?
    get() = pendingJob
    set(value) {
        pendingJob = value
    }

/** A flag the start keeps in the app's store. */
fun NetworkSyncer.readFlag(key: String, defaultValue: Boolean): Boolean =
    MmkvStore.getInstance().mmkv.decodeBool(key, defaultValue)
