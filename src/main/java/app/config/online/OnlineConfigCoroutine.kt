/*
 * A suspendable action that ignores its argument and stores the held config in the shared cache.
 */
package app.config.online

class OnlineConfigCoroutine(
    val config: OnlineConfigData
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        RemoteConfigCache.instance.storeState(config)
    }
}
