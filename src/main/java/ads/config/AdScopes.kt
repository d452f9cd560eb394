package ads.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The coroutine scope the ad config steps run their background work in. */
class AdScopes private constructor() {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        private val INSTANCE by lazy { AdScopes() }

        @JvmStatic
        fun get(): AdScopes = INSTANCE
    }
}
