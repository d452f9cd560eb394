package ads.ui.templates

import ads.ui.templates.databinding.FeedTabBinding
import io.reactivex.rxjava3.functions.Consumer

/** Takes the tab list a tab source gave [owner]: a tab per item, then the pages ([TabSetupRunnable]). */
class TabListConsumer(private val owner: NewsFeedTabFragment) : Consumer<List<TabItem>> {
    override fun accept(tabs: List<TabItem>) {
        owner.items = tabs
        owner.pendingItems.set(tabs)
        val tabLayout = (owner.binding as FeedTabBinding).tabLayout
        tabLayout.removeAllTabs()
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.name)) }
        TabSetupRunnable(owner).run()
        owner.hideLoading(tabs.isNotEmpty(), null)
    }
}
