/*
 * Runnable that logs the channel rule's id, builds an ad request for the given fragment, hands it
 * to the flow creator and then loads it. The app's foreground flag is read once, before the
 * request is built, and that same value goes to the shared ServiceHolder's attachAd. The holder is
 * created on first use. After loading starts, the splash repository is refreshed on a global
 * coroutine that run does not wait for.
 */
package app.ads.splash

import androidx.fragment.app.Fragment
import android.os.Bundle
import app.feed.config.NewsConfig2.ChannelRule
import app.launch.AdConstants
import app.launch.AdRequest
import app.flow.page.FlowFragmentCreator
import app.startup.tasks.ConfigHolder
import app.base.common.framework.app.holder.AppComponentHolder
import app.base.common.framework.app.service.ServiceHolder
import support.text.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ForegroundReportTask(
    private val channelRule: ChannelRule,
    private val fragment: Fragment,
    private val bundle: Bundle,
    private val creator: FlowFragmentCreator
) : Runnable {

    override fun run() {
        val logger = ConfigHolder.logger()
        // decode the encrypted message parts in place
        val prefix = byteArrayOf()
        for (i in 31 downTo 1) {
            prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
        }
        prefix[0] = (prefix[0].toInt() xor 245).toByte()
        val suffix = byteArrayOf()
        for (i in 17 downTo 1) {
            suffix[i] = (suffix[i].toInt() xor suffix[i - 1].toInt()).toByte()
        }
        suffix[0] = (94 xor suffix[0].toInt()).toByte()
        logger
            .log(String(prefix, Charsets.UTF_8) + ":${channelRule.id} " + String(suffix, Charsets.UTF_8))
        // Read before the request is built and loaded, so attachAd gets the state as it was when
        // run began.
        val foreground = AppComponentHolder.baseAppComponent.appStatus.isForeground()
        val application = AppComponentHolder.baseAppComponent.application
        val request = AdRequest(application, fragment)
        // An empty bundle keeps whatever extras AdRequest sets itself instead of replacing them.
        if (!bundle.isEmpty) {
            request.extras = bundle
        }
        request.attach(AdConstants.defaultTag)
        // The creator is notified only after the request is tagged and carries its extras, and
        // before load starts.
        creator.onEvent(request)
        // Creates the shared holder on first use, which the non-null assertion below relies on.
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder()
        }
        ServiceHolder.instance!!.attachAd(
            ByteStringDecoder.decode(byteArrayOf(), 77),
            foreground
        )
        request.load()
        // GlobalScope ties this refresh to no lifecycle, so it can outlive the fragment and finish
        // after run returns.
        GlobalScope.launch {
            SplashAdLoader.repository.refresh(false)
        }
    }
}
