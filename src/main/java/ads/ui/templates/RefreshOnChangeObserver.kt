package ads.ui.templates

class RefreshOnChangeObserver<T>(val owner: NewsFeedListFragment) : oo00ooOo.oO0ooO0O.OO_2<Int?> {
  override fun onChanged(value: Int?) {
    if (owner.isResumed && value != null && value >= 0) {
      owner.viewModel.dispatchPageCount()
    }
  }
}
