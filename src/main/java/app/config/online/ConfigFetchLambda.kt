/*
 * Logs the response status, stores the current time under ConfigRepository.nextFetchKey, then
 * passes the status to ConfigRepository.fetch.
 */
package app.config.online

import app.config.online.ApiServiceFactory
import support.text.StringDecoder
import kotlinx.coroutines.rx3.await

internal suspend fun fetchConfig(config: ApiResponse<*>) {
    RemoteConfigCache.instance.storage.info(StringDecoder.decode(byteArrayOf(), 31) + config.status + ")")

    // Запоминаем время последнего фетча
    val currentTimeMillis = System.currentTimeMillis()
    // await suspends until the write finishes; if the write errors, await throws and fetch never
    // runs.
    ApiServiceFactory.storage().putLong(ConfigRepository.nextFetchKey, currentTimeMillis).await()

    ConfigRepository.fetch(config.status)
}
