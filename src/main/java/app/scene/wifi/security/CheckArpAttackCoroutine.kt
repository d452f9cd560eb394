/*
 * Waits 300 milliseconds, then always reports true without inspecting anything.
 */
package app.scene.wifi.security

import kotlinx.coroutines.delay

suspend fun checkArpAttack(): Boolean {
    delay(300)
    return true
}
