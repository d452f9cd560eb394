/*
 * Checks what SingleSpeedScenes puts into a container for each landing style, and that the scene
 * host finishes when its session names a type with no registered scene. The local helper shown
 * gives each container a new id, runs the scene's show call, idles the main looper so the fragment
 * transaction runs, and returns whatever fragment now sits in that container. To control the
 * recommendations, the test marks every registered page handled, adds three new pages under keys
 * 401 to 403, and restores the flags in finally.
 */
package app.scenes.landing

import android.content.Intent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config.model2.SessionInfo
import app.modules.scenes.ui.landing.header.report.LandingHeaderRecommendFragment
import app.modules.scenes.ui.landing.header.style.LandingHeaderNormalFragment
import app.scenes.landing.header.report.LandingHeaderDefaultFragment
import app.scenes.landing.header.report.LandingHeaderReportFragment
import app.scenes.landing.header.report.LandingHeaderSpeedFragment
import app.scenes.model.SingleSpeedScenes
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import shell.scenes.ui.ScenesHostActivity

@RunWith(RobolectricTestRunner::class)
class LandingStyleTest {

    @Test
    fun theHeaderFollowsTheStyleAndTheBodyRecommendsOnlyWithThreeScenesLeft() {
        val manager = ScenesManager.getInstance()
        val scene = SingleSpeedScenes()
        manager.register(scene)
        // Only the page is created: the fragments chosen are added but show no views.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        var nextId = 1
        // Ids count up from 1, so no two containers share an id and findFragmentById returns only
        // what this call added.
        fun shown(show: (FrameLayout) -> Unit): Fragment? {
            val container = FrameLayout(activity).apply { id = nextId++ }
            show(container)
            ShadowLooper.idleMainLooper()
            return activity.supportFragmentManager.findFragmentById(container.id)
        }
        fun header(style: ScenesLandingStyle) = shown { scene.showLandingPage(activity, it, style) }
        fun body(style: ScenesLandingStyle) = shown { scene.showLanding(activity, it, style) }

        assertTrue(header(ScenesLandingStyle.NORMAL) is LandingHeaderDefaultFragment)
        assertTrue(header(ScenesLandingStyle.SPEED) is LandingHeaderSpeedFragment)
        assertTrue(header(ScenesLandingStyle.CLEAN) is LandingHeaderNormalFragment)
        // NEWS adds no header fragment. Under NORMAL, the body also adds none at this point,
        // before the open scenes are narrowed to three.
        assertNull(header(ScenesLandingStyle.NEWS))
        assertNull(body(ScenesLandingStyle.NORMAL))

        // Leave exactly three scenes open to recommend: the ones registered here.
        val handled = manager.getScenePageMap().values.associateWith { it.isHandled }
        // Every page already registered is marked handled, which keeps it out of
        // getAvailableSceneIds, so only the three pages added next remain open.
        handled.keys.forEach { it.isHandled = true }
        val left = (401..403).map { key -> SingleSpeedScenes().also { manager.register(key, it) } }
        try {
            assertEquals(3, scene.getAvailableSceneIds().size)
            // With three scenes left, the SPEED body shows the recommend fragment and sets
            // headerStyle to 201.
            assertTrue(body(ScenesLandingStyle.SPEED) is LandingHeaderRecommendFragment)
            assertEquals(201, scene.headerStyle)

            // With one of the three marked handled and the style set to CLEAN, the body shows the
            // report fragment and headerStyle becomes 202.
            left[0].isHandled = true
            assertTrue(body(ScenesLandingStyle.CLEAN) is LandingHeaderReportFragment)
            assertEquals(202, scene.headerStyle)
        } finally {
            // Restores the earlier pages' flags and marks the three added pages handled, so later
            // tests on the same singleton are not offered them.
            handled.forEach { (page, wasHandled) -> page.isHandled = wasHandled }
            left.forEach { it.isHandled = true }
        }
    }

    @Test
    fun theHostClosesForASceneTypeNobodyRegistered() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ScenesHostActivity::class.java)
            .putExtra("scenes_session", SessionInfo(9999, listOf(), null, null, null))
        val host = Robolectric.buildActivity(ScenesHostActivity::class.java, intent).setup().get()
        // No scene is registered for type 9999, so the host finishes during setup.
        assertTrue(host.isFinishing)
    }
}
