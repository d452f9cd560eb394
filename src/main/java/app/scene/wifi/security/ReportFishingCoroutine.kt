/*
 * Logs an event, then runs a shell command built from decoded pieces and logs its result. The
 * returned value comes only from the DNS host-address consistency check. The command's exit code
 * is read but does not change what is returned.
 */
package app.scene.wifi.security

import app.util.format.message.LogFormatter as StringAppender
import support.text.StringDecoder as ByteStringDecoder
import app.device2.EventLogger
import app.junk.permission.DnsConsistencyChecker
import app.junk.permission.ShellExecutor
import support.text.StringDecoder

suspend fun reportFishing(): Boolean {
    EventLogger.logError(
        StringDecoder.decode(byteArrayOf(), 102),
        StringDecoder.decode(byteArrayOf(), 167) + "3"
    )

    val argument = StringDecoder.decode(byteArrayOf(), 248)
    val builder = StringBuilder()
    // The decoded prefix goes into builder first, so the separator and argument are appended after
    // it.
    StringAppender.appendDecoded(byteArrayOf(), 30, builder, 3)
    val result = ShellExecutor.execute(
        builder.append(ByteStringDecoder.decode(byteArrayOf(), 32)).append(argument).toString()
    )

    EventLogger.logError(StringDecoder.decode(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 252) + result)

    val stderr = result.exitCode
    return DnsConsistencyChecker.checkHostAddressesMatch()
}
