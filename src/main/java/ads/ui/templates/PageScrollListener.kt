/*
 * On every scroll, loads pages once the list can no longer scroll down, and enables
 * pull-to-refresh only while it cannot scroll up.
 */
package ads.ui.templates

import androidx.recyclerview.widget.RecyclerView
import ads.ui.templates.databinding.NewsFeedListBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

class PageScrollListener(
  recyclerView: RecyclerView,
  val owner: NewsFeedListFragment,
  handler: OnRefreshListener
) : RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)

    // Bottom of the list reached
    if (!recyclerView.canScrollVertically(1)) {
      // Passes false, whereas RefreshListener passes true for a pull-to-refresh.
      owner.viewModel.loadPages(false)
    }

    // Pull-to-refresh only while the list is at the top
    (owner.binding as NewsFeedListBinding).swipeRefresh.isEnabled =
      !recyclerView.canScrollVertically(-1)
  }
}
