package base.ui.fragment

import ads.ui.templates.NewsFeedTabFragment
import ads.ui.templates.RemoteFeedSource
import app.feed.list.factory.ItemFactory

/**
 * Makes the page sources of [owner]'s tabs from its tab source: with the news API's tab list, a tab's pages are
 * the feed of its own category; with another tab source (the content SDK's channel lists) they come from that source.
 */
class FragmentFactory(private val owner: NewsFeedTabFragment) : () -> ItemFactory {
    override fun invoke(): ItemFactory {
        val config = owner.tabConfig
        return ItemFactory { type -> if (config is RemoteFeedSource) RemoteFeedSource(type) else config }
    }
}
