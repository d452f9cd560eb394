/*
 * Waits 700 milliseconds without blocking the thread, then reports true.
 */
package app.clean.action

import kotlinx.coroutines.delay

class HideDelayCoroutine : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        delay(700)
        return true
    }
}
