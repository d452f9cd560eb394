/*
 * Writes the current time in milliseconds under the repository's update key and suspends until the
 * write completes.
 */
package app.config.online

import app.common.storage.Storage
import kotlinx.coroutines.rx2.await

class ConfigRefreshJob {

    suspend fun run() {
        Storage.instance().set(ConfigRepository.instance.updateKey, System.currentTimeMillis()).await()
    }
}
