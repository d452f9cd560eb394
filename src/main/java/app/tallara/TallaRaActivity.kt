/*
 * Hosts a WbTallaRa session in an activity and answers its requests. onCreate creates the
 * WbTallaRa and opens it with a TallaRaCallback bound to the same activity; the callback
 * implements WbTallaRa.o0OOOoo, and its overrides do the work. They forward events to
 * EventDispatcher, look up and show ads through AdRegistry and AdManager, report ad outcomes back
 * with returnAdResult, clear or reposition the first WebView in webViewContainer, and finish the
 * activity. View changes are posted to MainHandler rather than done inline.
 */
package app.tallara

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdRegistry
import app.anim.filter.LoggerFactory.AdLogger
import support.text.StringDecoder as Decoder
import app.anim.filter.LoggerFactory
import app.base.ui.BaseActivity
import app.console.report.EventDispatcher
import app.core.thread.MainHandler
import app.h5.play.R
import app.h5.play.ad.BannerPositioner
import app.h5.play.ad.WebViewClearer
import androidx.core.util.Consumer
import support.text.StringDecoder as ByteDecoder
import app.util.format.message.LogFormatter as LogFormat
import app.ui.ConnectingViewModelFactory
import app.ui.host.ActivityHost
import app.ui.util.ViewGroupUtils
import com.libVigame.draw.WbTallaRa

class TallaRaActivity : BaseActivity() {

    /**
     * Both the open call and the callback get this activity, so the callback's view lookup and
     * finish act on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 创建WebDraw实例
        val tallaRa = WbTallaRa(this)

        // 启动WebDraw
        tallaRa.openTallaRa(
            this, false, TallaRaCallback(this, tallaRa)
        )
    }

    override fun initView() {
    }

    /**
     * TallaRa 回调：处理事件上报、广告展示、WebView 位置与关闭
     */
    class TallaRaCallback(
        activity: ConnectingViewModelFactory, tallaRa: WbTallaRa
    ) : WbTallaRa.o0OOOoo {

        /**
         * This is a getter, so LoggerFactory.getLogger runs on each access; o0OOOoo and oO00OOo0
         * read it once into a local for their first log call.
         */
        val logger: AdLogger
            get() = LoggerFactory.getLogger(Decoder.decode(byteArrayOf(), 190))

        val activity: ConnectingViewModelFactory
        val tallaRa: WbTallaRa
        /**
         * Set by oO00OOo0 to the position name it receives, or to a fixed fallback string when
         * that name is null or empty.
         */
        var currentUrl: String = ""
        var pendingContainer: ViewGroup? = null


        init {
            this.tallaRa = tallaRa
            this.activity = activity
            this.currentUrl = ""
        }

        /**
         * Logs the name and parameter count, then forwards the event; a null or empty name is
         * logged but not dispatched, and null params are sent as an empty map.
         */
        override fun o0OOOoo(name: String?, params: Map<String, String>?) {
            val adLogger = logger
            val builder = StringBuilder()
            LogFormat.appendLabeledText(byteArrayOf(), 234, builder, name)
            adLogger.debug(
                builder.append(Decoder.decode(byteArrayOf(), 238))
                    .append(params?.size).append(')').toString()
            )
            if (name.isNullOrEmpty()) {
                return
            }
            EventDispatcher.dispatchEvent(
                name, params ?: emptyMap()
            )
        }


        /**
         * Returns true only when AdRegistry has entries and findEntry, called with 0 as its second
         * argument, finds one for s; a null s is looked up as the empty string.
         */
        override fun o0oO0O00(s: String?): Boolean {
            logger.debug(ByteDecoder.decode(byteArrayOf(), 19) + s + "]")
            val adShowManager = AdRegistry.getInstance().entries
            return adShowManager?.findEntry(s ?: "", 0) != null
        }


        override fun o0oo0O(s: String?) {
            logger.debug(ByteDecoder.decode(byteArrayOf(), 192) + s + "]")
            val container = pendingContainer
            // Clearing before posting means a second call posts a task with a null container,
            // which does nothing.
            pendingContainer = null
            // The removal runs later on the main thread instead of inside this callback.
            MainHandler.getInstance().post(RemoveChildrenTask(container))
        }


        /**
         * Logs all five values, records the position name, then acts on the first WebView found in
         * webViewContainer.
         */
        override fun oO00OOo0(
            adPosition: String?,
            position_top: Int,
            position_bottom: Int,
            position_left: Int,
            position_right: Int
        ) {
            val adLogger = logger
            val builder = StringBuilder()
            LogFormat.appendPrefixedText(byteArrayOf(), 253, builder, adPosition)
            LogFormat.appendLabeledInt(byteArrayOf(), 82, builder, position_top)
            LogFormat.appendPrefixedInt(byteArrayOf(), 200, builder, position_bottom)
            LogFormat.appendLabeledInt(byteArrayOf(), 116, builder, position_left)
            adLogger.debug(
                builder.append(Decoder.decode(byteArrayOf(), 173)).append(position_right)
                    .append(')').toString()
            )
            val url = if (adPosition.isNullOrEmpty()) {
                // 逐字节异或还原字符串
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (230 xor bytes[0].toInt()).toByte()
                String(bytes, Charsets.UTF_8)
            } else {
                adPosition
            }
            currentUrl = url

            // 在容器中查找第一个 WebView
            val webViewContainer =
                activity.findViewById<FrameLayout>(R.id.webViewContainer)

            var webView: WebView? = null
            // Only direct children are checked and the first WebView wins; with none, nothing is
            // posted, and only the log and the currentUrl update take effect.
            for (i in 0 until webViewContainer.childCount) {
                val child = webViewContainer.getChildAt(i)
                if (child is WebView) {
                    webView = child
                    break
                }
            }

            if (webView != null) {
                // Zero top and bottom means clear: top 0, bottom 0 posts WebViewClearer, while top
                // 0, bottom 120 posts BannerPositioner; left and right are only logged.
                if (position_bottom == 0 && position_top == 0) {
                    logger.info(ByteDecoder.decode(byteArrayOf(), 238))
                    MainHandler.getInstance().post(WebViewClearer(webView))
                } else {
                    val context = webView.context
                    // BannerPositioner takes this callback, the WebView's context and the WebView,
                    // with bottom passed before top.
                    MainHandler.getInstance().post(
                        BannerPositioner(
                            this, context, webView, position_bottom, position_top
                        )
                    )
                }
            }
        }

        override fun ooOoooO0() {
            logger.debug(ByteDecoder.decode(byteArrayOf(), 248))
            activity.finish()
        }

        /**
         * 展示广告，并把结果回传给 TallaRa
         */
        override fun ooOooo(ad_type: String?) {
            logger.debug(
                ByteDecoder.decode(byteArrayOf(), 142) + ad_type + ""
            )
            // A null ad type becomes the empty string for the registry lookup, AdConfig and
            // returnAdResult.
            val type = ad_type ?: ""

            var adName = ""
            val adShowManager = AdRegistry.getInstance().entries
            val adConfig =
                adShowManager?.findEntry(type, 0)
            // adName stays empty when the registry has no entries, no match, or a null type, and
            // is then sent empty to returnAdResult.
            if (adConfig != null) {
                adName = adConfig.type ?: ""
            }
            AdManager.getInstance().showAd(
                AdConfig(type),
                ActivityHost(activity),
                Consumer { t ->
                    val adSlotKey = t as AdSlotKey<*>
                    // 逐字节异或还原字符串
                    val bytes = byteArrayOf()
                    for (i in 5 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (104 xor bytes[0].toInt()).toByte()
                    logger.debug(
                        StringBuilder().append(String(bytes, Charsets.UTF_8))
                            .append(Decoder.decode(byteArrayOf(), 155)).append(adSlotKey)
                            .toString()
                    )
                    // Ordinal 6 reports code 0 and ordinal 7 reports 1, the same ordinals on which
                    // AdStatusConsumer resumes its coroutine; other statuses are only logged.
                    when (adSlotKey.status.ordinal) {
                        6 -> {
                            tallaRa.returnAdResult(adName, 0, type)
                        }

                        7 -> {
                            tallaRa.returnAdResult(adName, 1, type)
                        }
                    }
                })
        }

        /**
         * Calls releaseChildren before removeAllViews, so children are released while still in the
         * container; a null container makes run do nothing.
         */
        class RemoveChildrenTask(val container: ViewGroup?) : Runnable {
            override fun run() {
                if (container != null) {
                    ViewGroupUtils.releaseChildren(container)
                    container.removeAllViews()
                }
            }
        }
    }

}
