package app.scenes.tracker

import app.console.report.EventDispatcher

/** Events of the scenes' landing pages. */
object StatUtil {
    private const val EVENT_TAG_CLICK = "landing_tag_click"

    /** The tag of the one-key clean landing (the residue-clean scene) was tapped. */
    fun reportTagClick() {
        EventDispatcher.onNavigate(EVENT_TAG_CLICK)
    }
}
