package app.scene.popup.stat

import app.console.report.EventDispatcher

/** Reports a popup page's statistics event with the popup's tag. */
object EventReporter {
    @JvmStatic
    fun report(event: String, tag: Map<String, String>) = EventDispatcher.dispatchEvent(event, tag)
}
