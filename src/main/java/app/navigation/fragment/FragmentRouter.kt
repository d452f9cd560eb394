/*
 * Resolves a Fragment for a feed slot as an RxJava Single, returning an IllegalStateException
 * inside the Single when a check rejects the request. loadFragment checks the slot's type first,
 * then three RiskGuard conditions, then the latest NewsConfig. Configs flagged isSdkTypeOther go
 * through RouteFragmentTask, and other configs with an sdkType go through createFragment, which
 * asks RouteHolder.fragmentCache for tab 0 or 1. Without a usable config, a qualifying slot gets a
 * fallback NewsConfig. RouteFragmentTask gets a ToutiaoNews service through ARouter, opens it with
 * the config's keys and returns its item's fragment, wrapped or unwrapped.
 */
package app.navigation.fragment

import androidx.fragment.app.Fragment
import app.anim.component.AppComponentHolder
import app.anim.filter.LoggerFactory
import app.anim.text.AnimText
import app.console.RiskGuard
import app.console.report.DebugFlag
import app.feed.config.AdSlots
import app.feed.config.NewsConfig
import app.feed.config.NewsConfigDump
import app.feed.loader.ConfigLoaderState
import support.text.StringDecoder as ByteDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import support.text.StringDecoder as ByteUtil
import common.ad.AdCallback
import io.reactivex.rxjava3.core.Single

internal class FragmentRouter(
    private val adSlot: AdSlots.AdSlot?,
    private val newsBinding: AdCallback,
    private val wrapNews: Boolean,
    private val primary: Boolean,
    private val cacheFragment: Boolean = false,
    private val preloadFragment: Boolean = false
) {

    /**
     * Failures are returned as error Singles, not thrown, so callers only see them on subscribe;
     * the order of checks decides which error wins.
     */
    fun loadFragment(): Single<Fragment> {
        // A null slot skips this check, and so does a slot whose type is null or empty.
        adSlot?.let { slot ->
            if (!slot.type.isNullOrEmpty() && slot.type != ByteDecoder.decode(byteArrayOf(), 58)) {
                LoggerFactory.error(ByteDecoder.decode(byteArrayOf(), 219) + slot.type + "")
                // Unscramble the message bytes in place.
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (90 xor bytes[0].toInt()).toByte()
                return Single.error(IllegalStateException(String(bytes, Charsets.UTF_8)))
            }
        }

        val component = AppComponentHolder.baseAppComponent
        // Only the first true guard runs; each reports code 13 through a different RiskGuard
        // method but fails with the same AnimText.errorText message.
        when {
            RiskGuard.isConsoleAllowed(component.application) -> {
                RiskGuard.reportStart(13)
                LoggerFactory.error(ByteUtil.decode(byteArrayOf(), 74) + AnimText.firstText())
                return Single.error(IllegalStateException(AnimText.errorText()))
            }

            RiskGuard.isFeatureEnabled() -> {
                RiskGuard.reportClick(13)
                LoggerFactory.error(ByteUtil.decode(byteArrayOf(), 178) + AnimText.secondText())
                return Single.error(IllegalStateException(AnimText.errorText()))
            }

            RiskGuard.isBlockedApp() -> {
                RiskGuard.reportError(13)
                LoggerFactory.error(ByteUtil.decode(byteArrayOf(), 57) + AnimText.thirdText())
                return Single.error(IllegalStateException(AnimText.errorText()))
            }
        }

        val newsConfig = loadNewsConfig()
        // A config whose sdkType is null or empty does not return here and falls through to the
        // slot fallback below.
        newsConfig?.let { msgCfg ->
            val sdkType = msgCfg.sdkType
            if (!sdkType.isNullOrEmpty()) {
                return when {
                    msgCfg.isSdkTypeOther -> RouteFragmentTask(
                        newsBinding,
                        NewsConfigDump(msgCfg),
                        wrapNews
                    ).load()

                    // The isSdkTypeMatch branch and the else branch behave the same; only
                    // isSdkTypeOther takes the SDK route.
                    msgCfg.isSdkTypeMatch -> createFragment(msgCfg, wrapNews)
                    else -> createFragment(msgCfg, wrapNews)
                }
            }
        }

        // Reached when there is no config or its sdkType is empty; the slot qualifies by carrying
        // its own sdkType or a matching type.
        if (adSlot != null && (!adSlot.sdkType.isNullOrEmpty() ||
                    adSlot.type == ByteUtil.decode(byteArrayOf(), 72))
        ) {
            LoggerFactory.warn(ByteUtil.decode(byteArrayOf(), 43))
            val fallbackConfig = NewsConfig().apply {
                this.sdkType = ByteUtil.decode(byteArrayOf(), 138)
            }
            return createFragment(fallbackConfig, wrapNews)
        }

        val message = buildString {
            append(ByteUtil.decode(byteArrayOf(), 247))
            // A null config appends the text "null" here.
            append(newsConfig?.sdkType)
            append(']')
        }
        return Single.error(IllegalStateException(message))
    }

    /**
     * Yields null until ConfigLoaderState holds a result with a message config.
     */
    fun loadNewsConfig(): NewsConfig? = ConfigLoaderState.latest?.msgCfg

    fun createFragment(
        msgCfg: NewsConfig,
        wrapNews: Boolean
    ): Single<Fragment> {
        // A missing cache, a null result or any exception from apply all end as null, which
        // becomes the error Single below.
        val fragment = try {
            RouteHolder.fragmentCache?.apply(
                if (primary) 0 else 1,
                RouteHolder.TabInfo(msgCfg, wrapNews, cacheFragment).apply {
                    // preloadFragment only sets the tab's selected flag; cacheFragment is passed
                    // into TabInfo unchanged.
                    selected = preloadFragment
                }
            )
        } catch (e: Exception) {
            null
        }

        // The error message ends with the primary flag, so a secondary tab failure ends in false.
        return fragment?.let { Single.just(it) } ?: Single.error(
            IllegalStateException(ByteDecoder.decode(byteArrayOf(), 154) + primary)
        )
    }

    class RouteFragmentTask(
        private val newsBinding: AdCallback,
        private val config: NewsConfigDump,
        private val wrapNews: Boolean
    ) {

        fun load(): Single<Fragment> {
            LoggerFactory.getLogger(ByteDecoder.decode(byteArrayOf(), 33))
                .log(ByteDecoder.decode(byteArrayOf(), 139) + config)

            // The safe cast returns an error before any SDK call when navigation yields null or
            // another type.
            val toutiaoNews = ARouter.getInstance()
                .build(ByteUtil.decode(byteArrayOf(), 212))
                .navigation() as? ToutiaoNews
                ?: return Single.error(IllegalStateException(ByteUtil.decode(byteArrayOf(), 80)))

            val component = AppComponentHolder.baseAppComponent
            // openNews runs before createNewsItem; every null config field is passed as an empty
            // string.
            toutiaoNews.openNews(
                component.application,
                config.config.code ?: "",
                config.config.appKey ?: "",
                config.config.appId ?: "",
                DebugFlag.isEnabled()
            )

            val newsItem = toutiaoNews.createNewsItem(
                config.config.listMsg ?: "",
                config.config.slotOne ?: "",
                config.config.slotTwo ?: "",
                config.config.videoBack ?: "",
                config.config.videoBase ?: "",
                config.config.relatedMsg ?: ""
            ).apply {
                // The listener is attached before the fragment provider is handed to the caller.
                setListener(newsBinding)
            }

            // With wrapNews, each emitted fragment is passed through getNewsFragment; otherwise
            // the provider's fragment is returned unchanged.
            return if (wrapNews) {
                newsItem.fragmentProvider.map { fragment ->
                    toutiaoNews.getNewsFragment(fragment)
                }
            } else {
                newsItem.fragmentProvider
            }
        }
    }
}
