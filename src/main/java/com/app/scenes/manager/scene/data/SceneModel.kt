package com.app.scenes.manager.scene.data

import app.config.model2.PrioritizedItem

/** A scene's data that carries the envelope test's item list (EnvelopeTestFragment keeps it there). */
class SceneModel {
    var list: List<PrioritizedItem>? = null
}
