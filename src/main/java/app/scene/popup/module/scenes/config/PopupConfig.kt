package app.scene.popup.module.scenes.config

import androidx.fragment.app.Fragment

/** One popup scene: whether the page shows its scene and its ad, and the scene's page, which calls back when done. */
abstract class PopupConfig {
    open val showScene: Boolean = true
    open val showAd: Boolean = true

    abstract fun createSceneFragment(onResult: () -> Unit): Fragment
}
