/*
 * Builds the popup ad fragment for a flow. createFragment turns the FlowRequest into a flow path
 * and copies its four step ad names, origin, key, extras and sticky flag into PopupParams. It
 * passes them to an AdPFragment through the arguments bundle. The fragment's result listener runs
 * the given Action once a reported count reaches zero or below. onEvent separately marks an
 * AdRequest as full-screen, with no close button and no preload.
 */
package ads.flow.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.util.Consumer
import app.flow.page.FlowFragmentCreator
import app.popup.flow.PopupParams
import app.flow.page.FlowRequest
import app.launch.AdRequest
import app.feed.config.NewsConfig2
import app.callback2.Action
import support.text.StringDecoder as ByteStringDecoder
import com.tz.gg.zz.ul.style.plaque.AdPFragment

class RedPackFragmentFactory(val config: FlowRequest) : FlowFragmentCreator {
    override fun createFragment(
        channelRule: NewsConfig2.ChannelRule,
        action: Action
    ): Fragment {
        val flow = config.toFlowPath()
        val params = PopupParams(100, channelRule.isClosed()).apply {
            // Steps are numbered 1 to 4, the same slot numbers UnlockViewModel.loadAdForSlot maps
            // back to these names.
            stepAdName1 = flow.getStepAdName(1)
            stepAdName2 = flow.getStepAdName(2)
            stepAdName3 = flow.getStepAdName(3)
            stepAdName4 = flow.getStepAdName(4)
            from = flow.from
            flowKey = flow.flowKey
            extras = flow.param
            sticky = config.isSticky
        }
        val resultListener = ZeroCountCallback(action)
        val bundle = Bundle()
        // The key is produced by the decoder, so the fragment must read its params under that same
        // decoded key.
        bundle.putParcelable(ByteStringDecoder.decode(byteArrayOf(), 69), params)
        val fragment = AdPFragment()
        fragment.arguments = bundle
        fragment.resultListener = resultListener
        return fragment
    }

    override fun onEvent(request: AdRequest) {
        request.run {
            pageType = 1
            showClose = false
            fullScreen = true
            preload = false
        }
    }

    /**
     * 当数量不大于0时，执行Action
     */
    private class ZeroCountCallback(private val action: Action) : Consumer<Int> {
        override fun accept(count: Int) {
            // A count of 3 leaves the action alone, while 0 or -1 runs it; it runs again on each
            // such report.
            if (count <= 0) {
                action.run()
            }
        }
    }
}
