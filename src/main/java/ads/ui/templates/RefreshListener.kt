/*
 * Pull-to-refresh handler that asks the owner's view model to load pages with true.
 */
package ads.ui.templates

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(val owner: NewsFeedListFragment) : SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    owner.viewModel.loadPages(true)
  }
}
