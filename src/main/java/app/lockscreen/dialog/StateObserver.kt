/*
 * Observes NewsState changes for a HostActivity and acts on only one state. For that state it logs
 * an event with parameters built by the host, logs a second event, then asks the navigator that
 * ResponseParser returns for the host to navigate with a new Callback. Null states and every other
 * constant are ignored.
 */
package app.lockscreen.dialog

import androidx.lifecycle.Observer

import com.tz.gg.zz.lock.empty.NewsState

import app.http.callback.ResponseParser
import app.main2.HostActivity
import stats.AppLogger

class StateObserver<T>(@JvmField val host: HostActivity) : Observer<NewsState> {
    override fun onChanged(state: NewsState?) {
        // reacts only to the NewsState constant with ordinal 2
        if (state != null && state.ordinal == 2) {
            val logger = AppLogger.instance
            val eventName = run {
                // XOR-chained string decoding
                val bs = byteArrayOf()
                for (i in 17 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (230 xor bs[0].toInt()).toByte()
                String(bs, Charsets.UTF_8)
            }
            logger.logEventWithParams(eventName, host.buildParamMap(237))
            logger.logEvent(run {
                val bs = byteArrayOf()
                for (i in 18 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (187 xor bs[0].toInt()).toByte()
                String(bs, Charsets.UTF_8)
            })
            // A fresh Callback is created on each matching change, so every repeated emission of
            // that state starts navigation again.
            ResponseParser.navigatorOf(host).onNavigate(Callback(host))
        }
    }
}
