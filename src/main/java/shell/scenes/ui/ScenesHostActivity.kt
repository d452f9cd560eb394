/*
 * Runs a scene in two phases inside one activity. onCreate applies the session from the intent to
 * the view model and plays the animation into animContainer. Once the model has prepared its
 * resources, the activity hides that container and fills the landing layout's header and body.
 * When the model's finishEvent becomes true, the activity closes at whatever phase it is in. A
 * recreated instance stops after applying the config, so it does not start the animation again.
 */
package shell.scenes.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.config.model2.SessionInfo
import app.frame.base.ui.page.activity.HostActivity
import androidx.core.util.Consumer
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.xhyandroidkl.ywqctstech.R

/**
 * Hosts one scene: plays the scene's animation page (with its task list) and then, after the ad
 * the scene may show, its landing page: the header and the body its [app.scenes.landing.ScenePage]
 * chooses for the manager's landing style. The scene comes as a [SessionInfo] in the intent.
 */
class ScenesHostActivity : HostActivity() {

    private lateinit var model: ScenesViewModel
    private lateinit var animContainer: ViewGroup
    private lateinit var landingLayout: View
    private lateinit var headerContainer: ViewGroup
    private lateinit var bodyContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scenes_activity_host)
        animContainer = findViewById(R.id.anim_container)
        landingLayout = findViewById(R.id.landing_layout)
        headerContainer = findViewById(R.id.header_container)
        bodyContainer = findViewById(R.id.body_container)

        model = ViewModelProvider(this, SceneViewModelFactory())[ScenesViewModel::class.java]
        model.finishEvent.observe(this) { if (it == true) finish() }
        @Suppress("DEPRECATION")
        model.applySceneConfig(intent.getParcelableExtra<SessionInfo>(EXTRA_SESSION))
        // If applySceneConfig already set finishEvent, the activity is closing and no scene is
        // started; a restored instance stops here as well.
        if (model.finishEvent.value == true || savedInstanceState != null) {
            return
        }
        model.observeAdLoadState()
        // The scene reports whether its animation played. If it did, resources are prepared before
        // the landing is shown; if not, the activity closes.
        model.requireSceneInfo().showWithCallback(this, animContainer, Consumer { played ->
            if (played) {
                model.prepareResources(this, Consumer { showLanding() })
            } else {
                finish()
            }
        })
    }

    private fun showLanding() {
        // The prepare callback can arrive after the activity has started closing; in that case the
        // views are left alone.
        if (isFinishing || isDestroyed) {
            return
        }
        animContainer.visibility = View.GONE
        landingLayout.visibility = View.VISIBLE
        val page = model.requireSceneInfo()
        // The style is read once, so the header and body get the same landing style.
        val style = ScenesManager.getInstance().landingStyle
        page.showLandingPage(this, headerContainer, style)
        page.showLanding(this, bodyContainer, style)
    }

    companion object {
        private const val EXTRA_SESSION = "scenes_session"

        /** Starts the host for the scene [session] (from any context). */
        @JvmStatic
        fun startActivity(context: Context, session: SessionInfo) {
            val intent = Intent(context, ScenesHostActivity::class.java).putExtra(EXTRA_SESSION, session)
            // A context that is not an Activity has no task to start into, and Android requires
            // FLAG_ACTIVITY_NEW_TASK in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
