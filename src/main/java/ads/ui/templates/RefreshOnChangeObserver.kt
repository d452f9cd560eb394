/*
 * Dispatches the page count on non-null, non-negative changes, but only while the owner is
 * resumed.
 */
package ads.ui.templates

class RefreshOnChangeObserver<T>(val owner: NewsFeedListFragment) : androidx.lifecycle.Observer<Int?> {
  override fun onChanged(value: Int?) {
    if (owner.isResumed && value != null && value >= 0) {
      owner.viewModel.dispatchPageCount()
    }
  }
}
