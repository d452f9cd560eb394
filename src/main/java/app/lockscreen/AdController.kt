package app.lockscreen

import app.console.report.EventDispatcher

/** The lock screens' event reporter: events go to the app's statistics listeners ([EventDispatcher]). */
object AdController {
    @JvmField
    val instance: AdController = this

    fun reporter(): AdController = this

    fun report(event: String) {
        EventDispatcher.onNavigate(event)
    }
}
