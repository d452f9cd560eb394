package app.news.hot

import androidx.lifecycle.Observer

/** Shows the hot list's refresh spinner while a page loads. */
class ConnectingViewModel(private val fragment: HotNewsFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.swipeRefresh.isRefreshing = value
    }
}
