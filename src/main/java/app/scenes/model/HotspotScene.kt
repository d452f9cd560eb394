/*
 * Defines the Wi-Fi hotspot scene with id 15, its guide icon, a config record, and two display
 * paths that each host a fragment in the caller's container. showWithCallback gives the caller's
 * Boolean consumer to the hosted WifiApFragment. showLandingPage hosts ApHeaderFragment with no
 * callback and never reads its style argument.
 */
package app.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.fragment.util.FragmentSwitcher
import androidx.core.util.Consumer
import app.core.sceneslib.IconResources
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import app.launch.settings.ApHeaderFragment
import support.text.StringDecoder as StringCodec
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import support.text.StringDecoder as TextDecoder

class HotspotScene : ScenePage() {

    /**
     * Extends the parent's list with 15, the same id createSceneInfo gives this scene. addAll does
     * not check for duplicates, so an id the parent already lists would appear twice.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        return super.getExcludedSceneIds().apply {
            addAll(listOf(15))
        }
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(15,
        StringCodec.decode(byteArrayOf(), 40),
        TextDecoder.decode(byteArrayOf(), 193),
        StringCodec.decode(byteArrayOf(), 165),
        "",
        TextDecoder.decode(byteArrayOf(), 192),
        StringCodec.decode(byteArrayOf(), 55),
        "",
        StringCodec.decode(byteArrayOf(), 36), scene = SceneCategory.WIFI, blockInfo = StringCodec.decode(byteArrayOf(), 153))

    }

    override fun getGuideIconRes(): Int = IconResources.ic_hotspot_function

    override fun showWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Consumer<Boolean>
    ) {
        // The consumer is assigned inside apply, before the fragment reaches FragmentSwitcher, so
        // the fragment already holds it when it is switched in.
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, WifiApFragment().apply {
            resultCallback = callback
        },container.id,
            "")
    }

    override fun showLandingPage(
        activity: FragmentActivity,
        container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, ApHeaderFragment(),container.id,"")
    }

    override fun isSkippable(): Boolean = true

    /**
     * categoryId and area are adjacent IntPair ranges that meet at 68; moduleId is empty and
     * filmInfo is null.
     */
    override fun createSceneConfig(): EventRecord = EventRecord(
        moduleId = "",
        orientation = StringCodec.decode(byteArrayOf(), 11),
        filmInfo = null,
        categoryId = IntPair(0, 68),
        area = IntPair(68, 114)
    )
}
