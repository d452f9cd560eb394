/*
 * ViewPager2 adapter that builds one NewsFeedListFragment per tab item, passing the item's type,
 * the shared factory and config, the page position and the layout direction.
 */
package ads.ui.templates

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed.config.NewsConfig
import app.feed.list.factory.ItemFactory

class FragmentPageAdapter(
  activity: FragmentManager,
  lifecycle: Lifecycle,
  val items: List<TabItem>,
  val factory: ItemFactory,
  val tracker: NewsConfig,
  val reverseLayout: Boolean
) : FragmentStateAdapter(activity, lifecycle) {

  override fun getItemCount() = items.size

  /**
   * idx lies in 0 until items.size, as getItemCount reports.
   */
  override fun createFragment(idx: Int): Fragment {
    val item = items[idx]
    return NewsFeedListFragment.create(
      item.type, factory, tracker, idx, reverseLayout
    )
  }
}
