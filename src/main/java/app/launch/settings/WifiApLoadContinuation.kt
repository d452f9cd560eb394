package app.launch.settings

import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WifiApLoadContinuation(
    val outer: WifiApFragmentLambda,
    val continuation: Continuation<Boolean>,
) {
    suspend fun load() {
        try {
            WifiApFragment.sharedModelOf(outer.fragment).startOp()
        } catch (e: Exception) {
            // errors are ignored; the continuation is resumed with true either way
        }
        continuation.resume(true)
    }
}
