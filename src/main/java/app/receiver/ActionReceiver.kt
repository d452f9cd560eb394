/*
 * Logs the data string of incoming broadcasts whose action equals either of two decoded action
 * names; broadcasts with any other action produce no output.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import support.text.StringDecoder as ByteDecoder
import app.anim.filter.LoggerFactory as Logger
import support.text.StringDecoder

open class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The two action checks are separate ifs rather than else-if, so both are evaluated on
        // every broadcast.
        if (intent?.action == StringDecoder.decode(byteArrayOf(), 124)){
            val encodedPath = intent?.dataString
            // A null data string is concatenated as the text "null".
            Logger.info(tag = ByteDecoder.decode(byteArrayOf(), 91), msg = StringDecoder.decode(byteArrayOf(), 134) + encodedPath)
        }
        if (intent?.action == StringDecoder.decode(byteArrayOf(), 44)){
            val encodedPath = intent?.dataString
            Logger.info(tag = ByteDecoder.decode(byteArrayOf(), 47), msg = ByteDecoder.decode(byteArrayOf(), 35) + encodedPath)

        }
    }
}
