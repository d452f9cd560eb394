package app.ui.splash

import kotlinx.coroutines.CoroutineScope

/** The splash's timeout as a coroutine body: publishes its progress through [loadTimeout]. */
class SplashTimeoutBlock(
    private val viewModel: SplashViewModel,
    private val timeoutMillis: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadTimeout(viewModel, timeoutMillis)
    }
}
