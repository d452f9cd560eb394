/*
 * Turns a FlowRequest into a routed fragment for a flow page and adjusts the ad requests made for
 * it. createFragment converts the request to a FlowPath and dispatches two events with its param
 * around a log line that ends with the flow key. It then builds the route, passing the path and
 * the source's readiness flag as extras. onEvent sets the style, margins and a close button on
 * each AdRequest passed to it.
 */
package app.ad.closefragment

import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config.bean.FlowPath
import app.ad.base.AdSlotConfig
import app.callback2.Action
import app.console.report.EventDispatcher
import app.feed.config.NewsConfig2.ChannelRule
import app.flow.page.FlowFragmentCreator
import app.flow.page.FlowFragmentFactory.FlowRequest
import app.launch.AdRequest
import app.launch.LaunchKeys
import app.router.ArouterService
import app.startup.tasks.ConfigHolder

class AdCloseNavigator(val source: FlowRequest) : FlowFragmentCreator {
    override fun createFragment(channelRule: ChannelRule, action: Action): Fragment {
        val path: FlowPath = source.toFlowPath()
        EventDispatcher.dispatchEvent(o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o000OO(), path.param)
        val logger = ConfigHolder.createSecondaryIntent()
        val bs = byteArrayOf()
        o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(bs, 109)
        logger.log(String(bs, Charsets.UTF_8) +
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 181) +
                path.flowKey + "]")
        EventDispatcher.dispatchEvent(o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.OOoOO0(), path.param)
        // Read once, so the fragment receives the readiness at creation time and does not track
        // later changes.
        val sourceReady = source.source.isReady
        return ArouterService.getInstance()
                .build(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 18))
                .withSerializable(LaunchKeys.KEY_FLOW_PATH, path)
                .withBoolean(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 126), sourceReady)
                .navigation() as? Fragment
                ?: throw NullPointerException(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 226))
    }

    override fun onEvent(data: AdRequest) {
        data.style = 17
        // All four sides get the same default margin from AdSlotConfig.
        data.configure(AdSlotConfig.defaultMargin(), AdSlotConfig.defaultMargin(), AdSlotConfig.defaultMargin(), AdSlotConfig.defaultMargin())
        data.needCloseButton = true
    }
}
