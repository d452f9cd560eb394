package app.config.model2

/** A step of a scene's task list under the name the cooling page's model uses: a [CoroutineTask]. */
typealias SharedStore = CoroutineTask
