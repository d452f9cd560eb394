/*
 * Observes the model's cleanupItem, copying its items into the fragment and showing either the tip
 * view or the list with its footer, then refreshes with the first id.
 */
package media.clean.ui

import android.view.View
import androidx.lifecycle.Observer
import app.tracking.EventTracker

class CleanListObserver<T>(private val viewModel: CyleLorFragment): Observer<T> {
    override fun onChanged(t: T) {
        viewModel.items = viewModel.mModel.cleanupItem?.items

        // A null list counts as empty too, and only this branch sends a tracking event, choosing
        // its value by itemCount.
        if (viewModel.items.isNullOrEmpty()) {
            when(viewModel.mModel.itemCount)
            {
                2 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 253)
                4 -> o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 70)
                else -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 136)
            }.let {
                EventTracker.trackEvent(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 166), it)
            }
            viewModel.mBinding.tipView.visibility = View.VISIBLE
            viewModel.mBinding.listView.visibility = View.GONE
            viewModel.mBinding.footerView.visibility = View.GONE
        } else {
            viewModel.mBinding.tipView.visibility = View.GONE
            viewModel.mBinding.listView.visibility = View.VISIBLE
            viewModel.mBinding.footerView.visibility = View.VISIBLE
        }
        // This runs in both branches, so ids must never be empty here.
        viewModel.refreshList(viewModel.ids[0])
    }
}
