package app.startup.tasks

import app.base.storage.Storage
import kotlinx.coroutines.rx3.await as oo00ooOo

/**
 * A suspending counter step under ConfigRepository.cacheKey. It reads the stored int, defaulting
 * to 0, and writes it back plus one, awaiting each Rx Single in turn.
 */
suspend fun lookupStep(skipLookup: Boolean) {
    // When skipLookup is true, the stored value becomes 1 whatever it was before. Otherwise a
    // stored 4 becomes 5.
    val lookupTask = if (skipLookup) {
        0
    } else {
        val store = Storage.store()

        val countSingle = store.getInt(ConfigRepository.cacheKey, 0)

        countSingle.oo00ooOo()
    }

    val store = Storage.store()

    val saveSingle = store.putInt(ConfigRepository.cacheKey, lookupTask + 1)

    saveSingle.oo00ooOo()
}
