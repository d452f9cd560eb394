/*
 * Logs each Boolean it receives at info level under FragmentTagHolder.TAG, appending the value,
 * which may be null, to a decoded message.
 */
package ad.launch.impl

import app.logging2.Logger
import androidx.core.util.Consumer
import support.text.StringDecoder
import app.ui.tabs.FragmentTagHolder
import support.text.StringDecoder as StringCipher

object AdFlagLogger : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        Logger.info(
            FragmentTagHolder.TAG,
            StringCipher.decrypt(byteArrayOf(), 57),
            StringDecoder.decode(byteArrayOf(), 18) + t
        )
    }
}
