/*
 * Handles a tap on a scene in a list by sending two analytics events and then opening the tapped
 * Scene. The first event carries the id of the view model's current task. The second is a map
 * built from the current scene's style, its current page name and the name of the item at the
 * tapped position. All of this state is read from the ScenesViewModel behind the delegate's
 * fragment.
 */
package app.scene.task.action

import android.view.View
import app.analytics.event.report.EventReporter
import app.ui.base2.OnItemClickListener
import app.modules.scenes.data.scene.Scene
import app.scenes.landing.ScenePage
import app.scenes.adloading.ScenesViewModel
import app.core.bridge.call.CallBridge as CallHelper
import support.text.StringDecoder as StringCodec
import oo00ooOo.o0000O.o0OOOoo

class SceneItemClickListener(
    val taskFragment: SceneListDelegate
) : OnItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any) {
        // Throws ClassCastException if the list holds anything but Scene.
        val scene: Scene = item as Scene
        val fragment = taskFragment.fragment
        val taskId = (fragment.mModel as ScenesViewModel).currentTask().id
        val params = CallHelper.createParams(byteArrayOf(), 160, taskId)
        params.put(o0OOOoo.oOoOO0(byteArrayOf(), 49), taskId)
        CallHelper.reportEvent(byteArrayOf(), 78, EventReporter, params)
        val currentScene: Scene = (fragment.mModel as ScenesViewModel).currentScene()
        val scenePage: ScenePage = currentScene.currentPage()
        val map = HashMap<String, String>()
        // Names of all items of the scene, each followed by '+'
        var names = ""
        // For items A and B this ends as "A+B+", trailing plus included.
        for (id in currentScene.itemIds) {
            names = CallHelper.builderOf(names).append(currentScene.itemName(id)).append('+').toString()
        }
        when (currentScene.style) {
            201 -> map[StringCodec.decode(byteArrayOf(), 52)] = names
            202 -> map[StringCodec.decode(byteArrayOf(), 142)] = StringCodec.decode(byteArrayOf(), 14)
        }
        map[StringCodec.decode(byteArrayOf(), 140)] = scenePage.name
        map[StringCodec.decode(byteArrayOf(), 245)] = currentScene.itemName(currentScene.itemIds[position])
        EventReporter.onEvent(o0OOOoo.oOoOO0(byteArrayOf(), 86), map)
        val context = taskFragment.fragment.requireContext()
        scene.open(context)
    }
}
