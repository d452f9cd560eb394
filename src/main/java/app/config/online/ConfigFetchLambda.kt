package app.config.online

import app.config.online.ApiServiceFactory
import decoder.text.StringDecoder
import ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.oo00ooOo

internal suspend fun fetchConfig(config: ApiResponse) {
    RemoteConfigCache.instance.storage.note(StringDecoder.decode(byteArrayOf(), 31) + config.status + ")")

    // Запоминаем время последнего фетча
    val currentTimeMillis = System.currentTimeMillis()
    oo00ooOo(ApiServiceFactory.storage().putLong(ConfigRepository.nextFetchKey, currentTimeMillis))

    ConfigRepository.fetch(config.status)
}
