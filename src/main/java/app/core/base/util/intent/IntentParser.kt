package app.core.base.util.intent

import android.content.Intent
import app.intent.tag.RequestIds

/** Reads the request id a launch put into its intent ([RequestIds.tagIntent]). */
object IntentParser {
    /** The intent's id when seen for the first time; empty for an id already seen (see [RequestIds.rememberRecent]). */
    @JvmStatic
    fun getKey(intent: Intent): String = RequestIds.rememberRecent(intent)
}
