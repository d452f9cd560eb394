package app.ui.splash

import kotlinx.coroutines.delay

// Publishes the elapsed part of the timeout as a percentage every 100 ms until it runs out.
suspend fun loadTimeout(
    viewModel: SplashViewModel,
    timeoutMillis: Long,
) {
    val startTime = System.currentTimeMillis()
    delay(100)
    while (true) {
        val timeElapsed = System.currentTimeMillis() - startTime
        if (timeElapsed >= timeoutMillis) {
            break
        }
        viewModel.progress.setValue(timeElapsed * 100f / timeoutMillis)
        delay(100)
    }
}
