package app.flow.page

import androidx.fragment.app.Fragment
import app.callback2.Action
import app.feed.config.NewsConfig2
import app.launch.AdRequest

/**
 * FlowFragmentCreator - Interface for creating flow fragments
 */
 interface FlowFragmentCreator {
    /**
     * Create a fragment for the given flow configuration
     * @param source The channel rule configuration
     * @param action The flow action
     * @return The created fragment
     */
    fun createFragment(source: NewsConfig2.ChannelRule, action: Action): Fragment?

    /**
     * Receives an ad request
     * @param request The ad request object
     */
     fun onEvent(request: AdRequest)

}
