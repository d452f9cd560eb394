package com.vellafen.sceneslib.manager.scenes

object ScenesMapFactory : () -> Map<String, Boolean> {
    /**
     * Creates an empty insertion-ordered map.
     */
    override fun invoke(): Map<String, Boolean> = mutableMapOf()
}
