package app.scenes.adloading.steps

/** Ends a page step with the result of the scene's showing. */
typealias SceneShowCallback = app.network.callback.BooleanResumer

/** Ends a page step with the result of the scene's ad loading. */
typealias ResourceCallback = app.network.callback.BooleanResumer
