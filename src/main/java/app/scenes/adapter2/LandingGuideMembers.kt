package app.scenes.adapter2

import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter

/* Members the landing-guide rows read on their binder, page and scene info. */

/** The list adapter this binder's rows are shown in. */
fun ItemViewDelegate<*, *>.getAdapter(): MultiTypeAdapter = adapter

/** The icon a page's guide row shows. */
val ScenePage.guideIconRes: Int
    get() = getGuideIconRes()

/** The page's scene info. */
val ScenePage.sceneInfo: SceneItem
    get() = getSceneInfo()

/** The text of a scene's action button: the scenes write it into the info's id field (see SceneItemFactories). */
val SceneItem.buttonText: CharSequence
    get() = sceneId
