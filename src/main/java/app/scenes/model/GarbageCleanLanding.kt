/*
 * Provides the junk-cleaning scene page, whose behavior depends on ScenesManager's alternate mode,
 * read fresh on every call. In that mode the scene ids are narrowed through AppListUtil.pick, the
 * landing shows OneKeyCleanFragment and the landing page shows ReportFragment. Otherwise these
 * calls fall back to ScenePage. showWithCallback shows a JunkScanFragment in either mode.
 */
package app.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.SceneItem
import app.fragment.util.FragmentSwitcher
import app.junk.viewmodel.JunkScanFragment
import androidx.core.util.Consumer
import app.scene.IconResources
import app.scene.task.action.OneKeyCleanFragment
import app.scenes.landing.ScenePage
import app.scene.task.action.ReportFragment
import app.util.AppListUtil
import app.util.ArrayViews
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class GarbageCleanLanding : ScenePage() {
    /**
     * In alternate mode the available ids become an int array that is passed to AppListUtil.pick
     * with 1; otherwise the parent's ids are used.
     */
    override fun loadSceneIds(): List<Int> = if (ScenesManager.getInstance().isAlternateMode()) {
        AppListUtil.pick(ArrayViews.toIntArray(getAvailableSceneIds()), 1)
    } else super.loadSceneIds()

    override fun showLanding(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.getInstance().isAlternateMode()) {
            // The style argument is ignored here; the fragment goes into the container found by
            // the group's id, with an empty tag.
            FragmentSwitcher.switchFragment(
                activity.supportFragmentManager,
                OneKeyCleanFragment(),
                group.id,
                ""
            )
        } else {
            super.showLanding(activity, group, style)
        }
    }

    /**
     * Four ids are appended to the parent's list without removing duplicates. One of them is 10,
     * the id this scene gives itself in createSceneInfo.
     */
    override fun getExcludedSceneIds(): MutableList<Int> = super.getExcludedSceneIds().apply {
        addAll(AppListUtil.listOf(10, 1, 8, 16))
    }

    override fun createSceneInfo(): SceneItem = SceneItem(
        10, ByteUtil.decode(byteArrayOf(), 17),
        ByteUtil.decode(byteArrayOf(), 52),
        ByteUtil.decode(byteArrayOf(), 75),
        "",
        ByteUtil.decode(byteArrayOf(), 64),
        ByteUtil.decode(byteArrayOf(), 15),
        "", "", null, 0, com.vellafen.sceneslib.entity.SceneCategory.ALL,
        ByteStringDecoder.decode(byteArrayOf(), 224),
        false
    )

    override fun getGuideIconRes(): Int = IconResources.ic_garbagecleaning_function

    override fun showWithCallback(activity: FragmentActivity, group: ViewGroup, callback: Consumer<Boolean>) {
        val fragment = JunkScanFragment()
        // The callback is set before the switch, so the fragment already holds it when the
        // transaction runs.
        fragment.stateConsumer = callback
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, fragment, group.id, "")
    }

    override fun showLandingPage(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.getInstance().isAlternateMode()) {
            FragmentSwitcher.switchFragment(activity.supportFragmentManager, ReportFragment(), group.id, "")
        } else {
            super.showLandingPage(activity, group, style)
        }
    }

    /**
     * The second IntPair starts at 65, where the first one ends.
     */
    override fun createSceneConfig(): EventRecord = EventRecord(
        "",
        ByteUtil.decode(byteArrayOf(), 99),
        null,
        IntPair(0, 65),
        IntPair(65, 92)
    )

    override fun needsPermission(): Boolean = false
}
