package app.scenes

import app.config.model2.SessionInfo
import app.media.model.CountdownCallback
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.model.CatonSpeedScenes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SpeedScenesTest {

    @Test
    fun lagSpeedUpRunsItsThreeStepsInTheHostModel() {
        // The scene is not put in the shared registry: its info (read by every registry walk) throws
        // on a hidden colour string. The host model takes it as the host does after the lookup.
        val model = SceneViewModelFactory().create(ScenesViewModel::class.java)
        model.sceneConfig = SessionInfo(16, null, null, null, null)
        model.scenePage = CatonSpeedScenes()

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
}
