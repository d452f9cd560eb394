/*
 * Opens a feedback page for the about screen. When run, it turns off the activity tracker. Then,
 * in the fragment's coroutine scope, it joins the app id, secret and key into key=value pairs and
 * Base64URL-encodes that text. It combines the result with a decoded string to form a route path
 * and passes it to RouteLauncher with the fragment's context.
 */
package about.feedback

import app.base.core.activity.lifecycle.tracker.ActivityTracker
import app.console.report.AppProxy
import app.web.download.RouteLauncher
import app.log.level.core.check.filter.LogLevelFilter
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as EncodedStrings
import app.tool.log.core.print.console.DebugLog
import support.text.StringDecoder as TextDecoder
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

/**
 * <p>反馈</p>
 */
class OpenFeedRunnable(@JvmField val fragment: AboutFragment) : Runnable {

    override fun run() {
        with(fragment) {
            // This is set before the coroutine starts and nothing here sets it back to true.
            ActivityTracker.getInstance().enabled = false
            // The launch returns at once, so run() finishes before the route request is built or
            // sent.
            scope.launch {
                //打开反馈界面
                val params = listOf(
                    TextDecoder.decode(byteArrayOf(), 192) to AppProxy.appId,
                    TextDecoder.decode(byteArrayOf(), 97) to AppProxy.appSecret,
                    ByteStringDecoder.decode(byteArrayOf(), 109) to AppProxy.appKey,
                ).map {
                    "${it.first}=${it.second}"
                }.joinToString(separator = ByteStringDecoder.decode(byteArrayOf(), 177)) { it }
                // The guard means the log message is only built when level 1 is enabled.
                if (LogLevelFilter.isEnabled(1)) {
                    val message: Any? = ByteStringDecoder.decode(byteArrayOf(), 232) + params
                    DebugLog.print(message?.toString())
                }
                // toByteArray() encodes as UTF-8, and base64Url() uses the URL-safe alphabet with
                // padding. For example, 3 bytes become 4 characters.
                val base64 = params.toByteArray().toByteString().base64Url()
                if (LogLevelFilter.isEnabled(1)) {
                    val message: Any? = EncodedStrings.concat(byteArrayOf(), 41, StringBuilder(), base64)
                    DebugLog.print(message?.toString())
                }
                // This uses the same encoded value as the log line above, but a different decode
                // index, so the log text and the route path can differ.
                val url = EncodedStrings.concat(byteArrayOf(), 175, StringBuilder(), base64)
                val request = RouteLauncher.RouteRequest(
                    path = url,
                    group = TextDecoder.decode(byteArrayOf(), 139),
                    tag = TextDecoder.decode(byteArrayOf(), 188)
                )
                // Inside with(fragment), context resolves to the fragment's context.
                RouteLauncher.launch(context, request)
            }
        }
    }
}
