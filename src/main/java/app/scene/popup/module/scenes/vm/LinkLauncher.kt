/*
 * Opens a popup link in another app with a view intent, then clears the opening flag, whether the
 * start succeeded or threw.
 */
package app.scene.popup.module.scenes.vm

import android.content.Intent
import android.net.Uri
import app.di.AppComponentHolder
import app.fragment.util.Logger
import app.popup.flow.PopupParams
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Opens a popup's link in the browser, one link at a time. */
object LinkLauncher {
    @JvmField
    val TAG: String = LinkLauncher::class.java.simpleName

    /** Set while a link is being opened. */
    @JvmField
    val opening = AtomicBoolean(false)

    var job: Job? = null

    suspend fun openLink(link: String, params: PopupParams) {
        try {
            // Starts the activity on the main thread; NEW_TASK is needed because the context is
            // the application, not an activity.
            withContext(Dispatchers.Main) {
                val context = AppComponentHolder.baseAppComponent.application()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                Logger.log(TAG, params.source + " " + link)
            }
        } finally {
            // In finally, so a start that throws, for example when no app handles the link, still
            // clears the flag.
            opening.set(false)
        }
    }
}
