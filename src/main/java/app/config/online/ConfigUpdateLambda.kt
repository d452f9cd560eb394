/*
 * A suspend function object that ignores its argument and hands its captured data to
 * RemoteConfigCache.instance.storeState.
 */
package app.config.online

/**
 * Лямбда-действие для обновления конфигурации
 */
class ConfigUpdateLambda(private val data: OnlineConfigData) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        RemoteConfigCache.instance.storeState(data)
    }
}
