/*
 * Checks the report landing page end to end. An AppCompatActivity with a body container hosts a
 * ReportFragment, and a ScenesViewModel in that activity is filled with a session of type 26. The
 * fragment's title must show the title of the scene 26 recommends, and a tap on the title must
 * start ScenesHostActivity for scene 6.
 */
package app.scenes

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model2.SessionInfo
import app.scene.task.action.ReportFragment
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.model.CameraCheckScenes
import app.scenes.model.SingleSpeedScenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shell.scenes.ui.ScenesHostActivity

@RunWith(RobolectricTestRunner::class)
class ReportLandingTest {

    @Test
    fun reportContentShowsTheRecommendedSceneAndATapOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        val manager = ScenesManager.getInstance()
        val speed = SingleSpeedScenes()
        manager.register(speed)
        manager.register(CameraCheckScenes())
        // The single speed-up scene (26) recommends the camera check (6, a scene with no permission step) after itself.
        speed.sceneIds = listOf(6)

        // The landing page reads the scene from the host's model, which the host filled from its session.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme is set before setup, so the activity has it when it creates its
        // views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val host = controller.setup().get()
        val body = FrameLayout(host).apply { id = R.id.body_container }
        host.setContentView(body)
        // ViewModelProvider keeps one instance per activity, so a fragment that asks through this
        // activity gets this same model with session 26 already applied.
        ViewModelProvider(host, SceneViewModelFactory())[ScenesViewModel::class.java]
            .applySceneConfig(SessionInfo(26, listOf(6), null, null, null))
        // commitNow attaches the fragment at once, so its views exist for the findViewById lookup
        // below.
        host.supportFragmentManager.beginTransaction().add(R.id.body_container, ReportFragment()).commitNow()

        val title = host.findViewById<TextView>(R.id.title_view)
        assertEquals(manager.getScene(6)!!.getSceneInfo().title.toString(), title.text.toString())

        // Setup may already have queued started activities; draining them makes the next one read
        // the activity started by the tap.
        while (shadowOf(app).nextStartedActivity != null) {
            // drop what was started before the tap
        }
        title.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ScenesHostActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(6, started.getParcelableExtra<SessionInfo>("scenes_session")!!.type)
    }
}
