package app.modules.scenes.ui.task

/** The scenes' view-model factory under the name the task page uses. */
typealias ScenesViewModelFactory = app.scenes.adloading.SceneViewModelFactory
