package ads.ui.templates

import android.view.View

/**
 * Forwards list item clicks to the feed fragment.
 */
class ItemClickDelegate(private val listener: NewsFeedListFragment) : app.feed.ad.ui.ItemClickListener {

    override fun onItemClick(item: BaseRecord, view: View) {
        listener.bind(item, view)
    }
}
