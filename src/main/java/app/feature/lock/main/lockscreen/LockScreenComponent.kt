package app.feature.lock.main.lockscreen

import app.console.report.EventDispatcher

/** The charging screen's event tracker: events go to the app's statistics listeners ([EventDispatcher]). */
object LockScreenComponent {
    @JvmStatic
    fun tracker(): LockScreenComponent = this

    fun onEvent(event: String) {
        EventDispatcher.onNavigate(event)
    }
}
