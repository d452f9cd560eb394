/*
 * Covers several scene models against the shared ScenesManager. One test opens network speed-up by
 * type and runs its steps in the host model. Another checks that the cache-clean landing hands
 * over its action and finishes the activity. Others check which scene ids each scene recommends
 * under the landing styles, and the storage figure and steps of the phone speed-up scene. All
 * tests register into the same singleton, so each recommendation check filters the ids down to the
 * set it registered itself before comparing.
 */
package app.scenes

import android.content.Intent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.config.model2.SessionInfo
import app.media.model.CountdownCallback
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import android.os.Environment
import app.scenes.model.NetworkSpeedScenes
import app.scenes.model.PhoneSpeedTask
import app.scenes.model.QQCacheCleanScenes
import app.scenes.model.QqSpeedScene
import app.scenes.model.WechatSpeedScenes
import com.vellafen.sceneslib.entity.SceneCategory
import app.scenes.model.SignalEnhancementFunction
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import shell.scenes.ui.ScenesHostActivity
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SceneModelsTest {

    @Test
    fun networkSpeedUpOpenedByTypeRunsItsThreeStepsInTheHost() {
        val app = RuntimeEnvironment.getApplication()
        val manager = ScenesManager.getInstance()
        manager.register(NetworkSpeedScenes())
        assertTrue(manager.getScene(4) is NetworkSpeedScenes)

        // No permission step: the scene goes straight to the scene host.
        assertTrue(manager.navigate(app, 4))
        // navigate, like openScene, starts the host with the session in the "scenes_session"
        // extra.
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesHostActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        val session = started.getParcelableExtra<SessionInfo>("scenes_session")!!
        assertEquals(4, session.type)

        val model = SceneViewModelFactory().create(ScenesViewModel::class.java)
        model.applySceneConfig(session)
        assertTrue(model.requireSceneInfo() is NetworkSpeedScenes)
        // Its animation ranges: opening 0-40, loop 40-120, closing 120-151.
        val config = model.getSceneData()!!
        // Each pair's second value is where its range ends: point at 40, anchor at 120 and origin
        // at 151.
        assertEquals(40, config.point!!.second)
        assertEquals(120, config.anchor!!.second)
        assertEquals(151, config.origin!!.second)

        val group = model.requireSceneInfo().createOverlay()!!
        assertEquals(3, group.items.size)
        val reports = mutableListOf<Triple<Int, Int, Boolean>>()
        model.runTask(group, object : CountdownCallback<Int, Int, Boolean> {
            override fun onCountdown(total: Int, current: Int, flag: Boolean) {
                reports.add(Triple(total, current, flag))
            }
        })
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
        assertTrue(group.items.all { it.state == 3 })
        assertEquals(Triple(3, 2, true), reports.last())
    }

    @Test
    fun cacheCleanSceneHandsOverItsCleanActionAtTheLandingAndClosesTheHost() {
        var cleaned = 0
        // The lambda counts how often the clean action runs. The scene is registered under key 101
        // instead of its own type, and getSceneInfo then reports 101.
        val scene = QQCacheCleanScenes { cleaned++ }
        ScenesManager.getInstance().register(101, scene)
        assertTrue(scene.needsPermission())
        assertEquals(101, scene.getSceneInfo().type)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        // Showing the landing runs the clean action exactly once and finishes the activity it was
        // given.
        scene.showLanding(activity, FrameLayout(activity), ScenesLandingStyle.NORMAL)
        assertEquals(1, cleaned)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun networkScenesRecommendNeitherThemselvesNorEachOther() {
        val manager = ScenesManager.getInstance()
        // The singleton keeps its style between tests, so every test that reads recommendations
        // sets the style first.
        manager.landingStyle = ScenesLandingStyle.NORMAL
        manager.register(NetworkSpeedScenes())
        manager.register(SignalEnhancementFunction())
        manager.register(101, QQCacheCleanScenes())
        // Only these ids are compared, because other tests leave more scenes registered on the
        // same singleton.
        val ours = setOf(4, 9, 101)

        // Network speed-up (4) leaves out itself and signal enhancement (9); signal enhancement leaves out 4 and 9.
        assertEquals(listOf(101), manager.getScene(4)!!.getAvailableSceneIds().filter { it in ours })
        assertEquals(listOf(101), manager.getScene(9)!!.getAvailableSceneIds().filter { it in ours })
        // The cache-clean scene recommends both.
        assertEquals(listOf(4, 9), manager.getScene(101)!!.getAvailableSceneIds().filter { it in ours }.sorted())
    }

    @Test
    fun theCleanLandingStyleStillRecommendsScenes() {
        val manager = ScenesManager.getInstance()
        // CLEAN is set here and reset to NORMAL in finally, so a failed assertion does not leave
        // this style for later tests.
        manager.landingStyle = ScenesLandingStyle.CLEAN
        try {
            manager.register(NetworkSpeedScenes())
            manager.register(101, QQCacheCleanScenes())
            // What the landing's header counts for this style (ScenePage.showLanding).
            assertEquals(listOf(101), manager.getScene(4)!!.getAvailableSceneIds().filter { it in setOf(4, 9, 101) })
        } finally {
            manager.landingStyle = ScenesLandingStyle.NORMAL
        }
    }

    @Test
    fun qqAndWechatSpeedUpScenesAreWifiScenesThatLeaveOutTheAppAndPhoneScenes() {
        val manager = ScenesManager.getInstance()
        manager.landingStyle = ScenesLandingStyle.NORMAL
        manager.register(QqSpeedScene())
        manager.register(WechatSpeedScenes())
        manager.register(NetworkSpeedScenes())
        // Cache clean and signal enhancement are registered under keys 8 and 16 here, which places
        // them among the ids the two WIFI scenes leave out.
        manager.register(8, QQCacheCleanScenes())
        manager.register(16, SignalEnhancementFunction())
        val ours = setOf(3, 4, 7, 8, 16)

        assertEquals(SceneCategory.WIFI, manager.getScene(7)!!.getSceneInfo().category)
        assertEquals(SceneCategory.WIFI, manager.getScene(3)!!.getSceneInfo().category)
        // Each leaves out itself and scenes 1, 8, 10 and 16.
        assertEquals(listOf(3, 4), manager.getScene(7)!!.getAvailableSceneIds().filter { it in ours }.sorted())
        assertEquals(listOf(4, 7), manager.getScene(3)!!.getAvailableSceneIds().filter { it in ours }.sorted())
    }

    @Test
    fun phoneSpeedUpShowsTheStorageInUseTruncatedAndRunsThreeScanSteps() {
        // 100 of 300 blocks free: 66.666...% in use, cut (not rounded) to two decimals.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 300, 100, 100)
        val scene = PhoneSpeedTask()
        // 200 of 300 blocks in use is 66.666...%; rounding would give 66.67, so this value shows
        // the digits are cut rather than rounded.
        assertEquals("66.66%", scene.usedPercent)

        val config = scene.createSceneConfig()
        // Title text over frames 0-60, description over 60-117.
        assertEquals(60, config.anchor!!.second)
        assertEquals(117, config.origin!!.second)
        // The overlay is built straight from the scene, with no host model involved.
        assertEquals(3, scene.createOverlay().items.size)
    }
}
