/*
 * Supplies a new ScenesManager on each call through the () -> ScenesManager function type.
 */
package com.vellafen.sceneslib.manager.scenes

object ScenesManagerFactory : () -> ScenesManager {

    override fun invoke(): ScenesManager {
        return ScenesManager()
    }
}
