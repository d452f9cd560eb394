/*
 * Suspends for 700 milliseconds, then always returns true.
 */
package app.clean.action

import kotlinx.coroutines.delay

class CleanWaitCoroutine : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        delay(700)
        return true
    }
}
