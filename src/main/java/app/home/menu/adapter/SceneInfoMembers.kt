package app.home.menu.adapter

import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import app.tools.model.ToolItem

/* What the home menu rows read from a scene and a tool item. */

/** The scene's info (its title and subtitle show in the row). */
val ScenePage.sceneInfo: SceneItem
    get() = getSceneInfo()

/** The scene's extra text: its description. */
val SceneItem.extra: CharSequence?
    get() = description

/** The tool's title. */
val ToolItem.title: CharSequence
    get() = getTitle()

/** The kind of scene the info stands for. */
val SceneItem.style: com.vellafen.sceneslib.entity.SceneCategory
    get() = category
