/*
 * Reacts to a LiveData change by casting the value to ConnectInfo and then dispatching a
 * navigation event through EventDispatcher.
 */
package app.ui.home

import androidx.lifecycle.Observer
import app.console.report.EventDispatcher
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import system.ChannelSetup

object ConnectInfoObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Throws on null or on any value that is not a ConnectInfo.
        val connectInfo = t as ConnectInfo
        val setUp = ChannelSetup

        EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 60))
    }

}
