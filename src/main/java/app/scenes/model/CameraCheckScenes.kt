package app.scenes.model

import app.config.model2.SceneItem
import app.scenes.landing.ScenePage

/**
 * The camera check (scene 6). Only its registration names exist in the code: the scene comes in as far
 * as the registry needs it (its type; no texts, no task list), and opens the plain animation and landing
 * pages of [ScenePage].
 */
class CameraCheckScenes : ScenePage() {

    override fun createSceneInfo(): SceneItem = SceneItem(TYPE, "", "", "", "", "", "", "")

    companion object {
        const val TYPE = 6
    }
}
