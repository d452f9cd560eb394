/*
 * Holds state for the news tab: the id the fragment resolves, a lazily built AdController used for
 * that lookup, and one listener. createParams attaches that listener to each news widget parameter
 * set it obtains.
 */
package app.news.fragment2

import app.base.ApiViewModel
import app.ui.tabs.FragmentTagHolder
import app.reader.news.main.connect.AdController
import support.text.StringDecoder as ByteDecoder
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import oo00ooOo.o0000O.o0OOOoo

class NewsTTViewModel : ApiViewModel() {

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 134)
        }
    }

    @JvmField var newsId: String? = null

    /**
     * The AdController is built only on the first read of paramsLazy.value and is reused after
     * that.
     */
    val paramsLazy = lazy { AdController() }

    val listener = NewsListener()

    fun createParams(): DPWidgetNewsParams {
        return DPWidgetNewsParams.obtain().apply {
            // Allows the detail-page lock and attaches the shared listener, so every params object
            // reports to the same NewsListener.
            allowDetailShowLock(true)
            listener(listener)
        }
    }

    /**
     * Each callback runs the SDK's default handling first and then writes one log line; the map
     * argument is not read.
     */
    class NewsListener : IDPNewsListener() {
        override fun onDPVideoPlay(map: Map<String, Any>?) {
            super.onDPVideoPlay(map)
            FragmentTagHolder.LOG.info(o0OOOoo.oOoOO0(byteArrayOf(), 82), o0OOOoo.oOoOO0(byteArrayOf(), 225))
        }

        override fun onDPNewsDetailEnter(map: Map<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            FragmentTagHolder.LOG.info(o0OOOoo.oOoOO0(byteArrayOf(), 175), o0OOOoo.oOoOO0(byteArrayOf(), 221))
        }

        override fun onDPNewsDetailExit(map: Map<String, Any>?) {
            super.onDPNewsDetailExit(map)
            FragmentTagHolder.LOG.info(ByteDecoder.decode(byteArrayOf(), 33), o0OOOoo.oOoOO0(byteArrayOf(), 195))
        }

        override fun onDPNewsItemClick(map: Map<String, Any>?) {
            super.onDPNewsItemClick(map)
            FragmentTagHolder.LOG.info(ByteDecoder.decode(byteArrayOf(), 136), o0OOOoo.oOoOO0(byteArrayOf(), 239))
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            FragmentTagHolder.LOG.info(ByteDecoder.decode(byteArrayOf(), 228), o0OOOoo.oOoOO0(byteArrayOf(), 254))
        }
    }
}
