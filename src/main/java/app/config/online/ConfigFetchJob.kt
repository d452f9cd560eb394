/*
 * Waits for the job held in the owner's result reference, fetches the config from the repository
 * and logs the result. It then either dispatches one event and stops, or resets the cache to its
 * empty state on the main thread and dispatches another event.
 */
package app.config.online

import app.console.report.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigFetchJob(val owner: ConfigLoadHandler) {

    suspend fun run() {
        // 等待上一个任务完成.
        owner.resultRef.element?.join()
        // 获取配置.
        val result = ConfigRepository.instance.fetchConfig()
        RemoteConfigCache.instance.storage.debug(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 173) + result + ")")
        if (result != o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 93)) {
            EventDispatcher.dispatchEvent(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 121), QueryParams.buildParams(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 19)))
            return
        }
        withContext(Dispatchers.Main) {
            RemoteConfigCache.instance.storeState(RemoteConfigCache.emptyState)
        }
        EventDispatcher.dispatchEvent(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 163), QueryParams.buildParams(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 131)))
    }
}
