package app.common.scenes.ui.scene

/** The scenes' view-model factory under the name the signal boost page uses. */
typealias ScenesViewModelFactory = app.scenes.adloading.SceneViewModelFactory
