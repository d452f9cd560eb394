/*
 * Builds a message from decoded text, the launch count, the app name from resources and a device
 * description, then hands it to RouteLauncher with two more decoded strings.
 */
package app.fragment.util

import app.web.download.RouteLauncher
import app.console.report.DeviceInfo
import app.console.report.AppProxy
import app.fragment.R
import support.text.StringDecoder as SecretText
import app.support.res.base.common.holder.ResIds
import support.text.StringDecoder

// Stored value parsed as a number; 1 when missing or not numeric
val launchCount: Int
    get() = AppProxy.instance.getString(StringDecoder.decode(byteArrayOf(), 254)).toIntOrNull() ?: 1

fun showRateDialog() {
    // launchCount is read again on each call, so a stored "7" puts 7 in the message and a stored
    // "abc" puts 1.
    val message = SecretText.decode(byteArrayOf(), 73) + launchCount +
        StringDecoder.decode(byteArrayOf(), 170) +
        ResIds.AppComponentHolder.getString(R.string.app_name) +
        StringDecoder.decode(byteArrayOf(), 102) +
        DeviceInfo.describe()
    RouteLauncher.launch(
        null,
        RouteLauncher.RouteRequest(
            message,
            SecretText.decode(byteArrayOf(), 167),
            StringDecoder.decode(byteArrayOf(), 141)
        )
    )
}

/**
 * Follows the same steps as showRateDialog and differs only in its decode arguments.
 */
fun showAboutDialog() {
    val message = StringDecoder.decode(byteArrayOf(), 146) + launchCount +
        StringDecoder.decode(byteArrayOf(), 23) +
        ResIds.AppComponentHolder.getString(R.string.app_name) +
        SecretText.decode(byteArrayOf(), 108) +
        DeviceInfo.describe()
    RouteLauncher.launch(
        null,
        RouteLauncher.RouteRequest(
            message,
            SecretText.decode(byteArrayOf(), 111),
            StringDecoder.decode(byteArrayOf(), 177)
        )
    )
}
