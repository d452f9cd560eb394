package app.scene.task.action

import app.config.model2.SceneItem
import app.scenes.adloading.ScenesViewModel
import app.scenes.landing.ScenePage
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/* What the landing content pages read from the scene host's model and its scene. */

/** The texts of the scene being shown. */
fun ScenesViewModel.sceneText(): SceneItem = requireSceneInfo().getSceneInfo()

/** The scene being shown, for the scenes it recommends. */
fun ScenesViewModel.sceneConfig(): ScenePage = requireSceneInfo()

/** The scenes the host was opened for after this one (the session's ids), null when none were given. */
fun ScenesViewModel.itemList(): List<ScenePage>? = getSceneItems()

fun SceneItem.title(): CharSequence = title

fun SceneItem.subtitle(): CharSequence = subtitle

/** The text a scene shows about itself. */
fun SceneItem.text(): CharSequence? = description

fun ScenePage.detail(): SceneItem = getSceneInfo()

fun ScenePage.sceneItem(): SceneItem = getSceneInfo()

/** The scenes this one recommends (chosen by [ScenePage.loadSceneIds]). */
fun ScenePage.sceneIds(): List<Int>? = sceneIds.ifEmpty { loadSceneIds() }

fun ScenePage.sceneTypes(): List<Int>? = sceneIds()

/** The title of the registered scene of [type], null when there is none. */
fun ScenePage.titleOf(type: Int): String? =
    ScenesManager.getInstance().getScene(type)?.getSceneInfo()?.title?.toString()

fun ScenePage.tagText(type: Int): CharSequence? = titleOf(type)
