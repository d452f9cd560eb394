package app.stats.event.track.page.log

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher

/** Reports a page's events to the app's statistics listeners ([EventDispatcher]). */
object FragmentReporter {
    @JvmStatic
    fun report(fragment: Fragment, event: String) {
        EventDispatcher.onNavigate(event)
    }
}
