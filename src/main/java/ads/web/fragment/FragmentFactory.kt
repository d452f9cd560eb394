/*
 * Acts as a flow fragment creator that never yields a fragment: an incoming event marks its
 * request as finished and no longer loading, while creation records a failure with the tracker and
 * then throws.
 */
package ads.web.fragment

import androidx.fragment.app.Fragment
import app.feed.config.NewsConfig2 as ChannelConfig
import app.ads.core.flow.page.AdFlowTracker
import app.flow.page.FlowFragmentCreator
import app.flow.page.FlowFragmentFactory
import app.launch.AdRequest
import app.ads.core.link.params.LinkParams
import support.text.StringDecoder
import com.tz.gg.pipe.AdsException

class FragmentFactory(req: FlowFragmentFactory.FlowRequest) : FlowFragmentCreator {
    override fun onEvent(req: AdRequest) {
        req.run {
            loading = false
            finished = true
        }
    }

    override fun createFragment(rule: ChannelConfig.ChannelRule, params: LinkParams): Fragment {
        // The failure is recorded before the throw, so the tracker counts it even though the
        // caller only sees the exception.
        AdFlowTracker.onCreateFailed()
        throw AdsException(63, StringDecoder.decode(byteArrayOf(), 56))
    }
}
