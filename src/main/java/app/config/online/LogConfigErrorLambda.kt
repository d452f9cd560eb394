/*
 * A singleton error callback that logs one fixed decoded message through RemoteConfigCache's
 * storage; the ApiError argument is not used.
 */
package app.config.online

import app.remote.api.ApiError
import support.text.StringDecoder

/**
 * Логгер ошибок загрузки конфигурации
 */
object LogConfigErrorLambda : (ApiError) -> Unit {

    override fun invoke(error: ApiError) {
        RemoteConfigCache.instance.storage.error(StringDecoder.decode(byteArrayOf(), 126))
    }
}
