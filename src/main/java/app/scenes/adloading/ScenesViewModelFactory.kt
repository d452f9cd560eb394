package app.scenes.adloading

/** The scene host's view-model factory under the name the one-key clean page uses. */
typealias ScenesViewModelFactory = SceneViewModelFactory
