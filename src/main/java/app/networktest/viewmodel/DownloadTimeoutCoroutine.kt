/*
 * After a fixed 5000 ms wait, logs an error and stops the view model's download manager if one
 * exists.
 */
package app.networktest.viewmodel

import app.junk.permission.AppLog
import support.text.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.delay

suspend fun NetworkTestViewModel.downloadTimeout() {
    delay(5000)
    AppLog.logError(ByteStringDecoder.decode(byteArrayOf(), 235), ByteStringDecoder.decode(byteArrayOf(), 237))
    downloadManager?.stop()
}
