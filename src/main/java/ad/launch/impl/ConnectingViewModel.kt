package ad.launch.impl

import android.content.Context
import app.fragment.util.Logger
import app.sheet.model.SessionInfo

/** What the plain news pages (those without ads) do when a news item is bound or left. */
object ConnectingViewModel {

    /** Reports the event [action] of the news item [session], as the ad pages report theirs. */
    @JvmStatic
    fun continuation(session: SessionInfo, action: String) {
        AdLauncher.reportAdEvent(session, action)
    }

    /** A news item was left: the plain pages show nothing in its place, they only log it. */
    @JvmStatic
    fun hide(context: Context) {
        Logger.logInfo(ConnectingViewModel::class.java.simpleName, context.javaClass.simpleName)
    }
}
