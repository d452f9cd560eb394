/*
 * Follows one scene from lookup to its finished task list. SingleSpeedScenes and
 * HorizontalVideoFunction are registered in the shared ScenesManager and found by type. Opening
 * type 26 starts ScenesHostActivity with a SessionInfo extra. A ScenesViewModel fed that session
 * then builds the scene's overlay group and runs it while the main looper is advanced.
 */
package app.scenes

import android.content.Intent
import app.config.model2.SessionInfo
import app.media.model.CountdownCallback
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.model.HorizontalVideoFunction
import app.scenes.model.SingleSpeedScenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import shell.scenes.ui.ScenesHostActivity
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OptimisationScenesTest {

    @Test
    fun aSceneOpenedByTypeStartsTheHostWhichRunsItsTaskListToTheEnd() {
        val app = RuntimeEnvironment.getApplication()
        val manager = ScenesManager.getInstance()
        manager.register(SingleSpeedScenes())
        manager.register(HorizontalVideoFunction())
        // No key is passed when registering, so each scene is found under its own type, 26 and 5.
        assertTrue(manager.getScene(26) is SingleSpeedScenes)
        assertTrue(manager.getScene(5) is HorizontalVideoFunction)

        // Single speed-up asks for no permission: it goes straight to the scene host.
        assertTrue(manager.openScene(app, 26))
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesHostActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        val session = started.getParcelableExtra<SessionInfo>("scenes_session")!!
        assertEquals(26, session.type)

        // The host's model takes the session and runs the scene's task list (three 700 ms steps).
        val model = SceneViewModelFactory().create(ScenesViewModel::class.java)
        // applySceneConfig must come before requireSceneInfo, because the scene is looked up from
        // the session type it stores.
        model.applySceneConfig(session)
        assertTrue(model.requireSceneInfo() is SingleSpeedScenes)
        val group = model.requireSceneInfo().createOverlay()!!
        assertEquals(3, group.items.size)
        val reports = mutableListOf<Triple<Int, Int, Boolean>>()
        model.runTask(group, object : CountdownCallback<Int, Int, Boolean> {
            override fun onCountdown(total: Int, current: Int, flag: Boolean) {
                reports.add(Triple(total, current, flag))
            }
        })
        // Advancing the looper by 12 seconds goes well past the three 700 ms steps. Every item
        // therefore reaches state 3, and the final report is (3, 2, true).
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS)
        assertTrue(group.items.all { it.state == 3 })
        assertEquals(Triple(3, 2, true), reports.last())
    }
}
