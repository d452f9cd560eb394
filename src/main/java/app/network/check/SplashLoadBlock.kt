package app.network.check

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The splash's wait for its sync: after the sync delay ([NetworkSyncer.getSyncDelay]) the sync is
 * forced, so that the start goes on without the config.
 */
class SplashLoadBlock(
    private val syncer: NetworkSyncer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(syncer.getSyncDelay())
        syncer.sync(SplashLoadBlock::class.java.simpleName, true)
    }
}
