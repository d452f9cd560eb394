/*
 * Observes hot list page results. It stops the refresh spinner, then uses the view model's
 * refreshed flag to either replace the adapter's items or append to them, and runs each page
 * through the ad-row wrapper first.
 */
package app.news.hot

import android.view.View
import androidx.lifecycle.Observer
import app.media.model.ApiResult
import app.news.module.content.util.BaseAdAdapter as AdRows
import app.sheet.model.SessionInfo

/** Shows each page of the hot list: a first page replaces the list (none: the error view), a further page is added. */
class BaseAdAdapter(private val fragment: HotNewsFragment) : Observer<ApiResult<out List<SessionInfo>?>> {
    override fun onChanged(value: ApiResult<out List<SessionInfo>?>) {
        val binding = fragment.binding
        binding.swipeRefresh.isRefreshing = false
        // A failed result counts as empty, so a failed first page shows the error view and a
        // failed further page changes nothing.
        val list = if (value.isSuccess) value.data.orEmpty() else emptyList()
        val adapter = fragment.bridge
        if (fragment.viewModel.refreshed) {
            if (list.isEmpty()) {
                binding.layoutError.errorContainer.visibility = View.VISIBLE
                return
            }
            binding.layoutError.errorContainer.visibility = View.GONE
            if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = adapter
            adapter.setItems(AdRows.wrap(list))
        } else if (list.isNotEmpty()) {
            adapter.addItems(AdRows.wrap(list))
        }
    }
}
