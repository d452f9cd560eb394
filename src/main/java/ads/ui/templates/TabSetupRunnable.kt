/*
 * When run, builds the tab fragment's pager adapter and links its ViewPager2 and TabLayout in both
 * directions. The pager callback drives the tab strip and reports each selected page through
 * TabInfoConsumer, while TabPagerSyncListener moves the pager when a tab is tapped. The binding
 * must be a FeedTabBinding, since each cast throws otherwise.
 */
package ads.ui.templates

import ads.ui.templates.databinding.FeedTabBinding
import app.console.report.EventDispatcher
import support.text.StringDecoder as TextDecoder
import support.text.StringDecoder
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer

internal class TabSetupRunnable(private val that: NewsFeedTabFragment) : Runnable {
    override fun run() {
        // The same adapter instance is set on the pager and passed to configure, so the reported
        // item is the one whose page is shown.
        val tabAdapter = that.createAdapter()
        (that.binding as FeedTabBinding).viewPager.adapter = tabAdapter
        (that.binding as FeedTabBinding).tabLayout.configure(tabAdapter)
    }

    private fun TabLayout.configure(adapter: FragmentPageAdapter?) {
        (that.binding as FeedTabBinding).viewPager.registerOnPageChangeCallback(TabPageChangeCallback(this, TabInfoConsumer(adapter)))
        with(TabPagerSyncListener((that.binding as FeedTabBinding).viewPager)) {
            addOnTabSelectedListener(this)
        }
    }

    internal class TabInfoConsumer(private val adapter: FragmentPageAdapter?) : Consumer<Int> {

        override fun accept(year: Int?) {
            // A null position or a null adapter sends nothing; the position must be a valid index
            // into adapter.items.
            if (year != null) {
                if (adapter != null) {
                    val item = adapter.items[year]
                    // Sends a decoded event name with the item's code and name stored under two
                    // decoded keys.
                    EventDispatcher.dispatchEvent(
                        TextDecoder.decode(byteArrayOf(), 19),
                        mapOf(
                            Pair(StringDecoder.decode(byteArrayOf(), 212), item.code),
                            Pair(StringDecoder.decode(byteArrayOf(), 165), item.name)
                        )
                    )
                }

            }
        }
    }
}
