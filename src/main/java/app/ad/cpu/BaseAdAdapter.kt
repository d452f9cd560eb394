package app.ad.cpu

import androidx.fragment.app.FragmentActivity
import ads.feed.AdController
import app.sheet.model.LifecycleListener

/** Joins a news list's adapter to its page: the label its items are registered under, and its ad rows' listener. */
object BaseAdAdapter {
    fun attachAd(activity: FragmentActivity, adapter: AdController, label: String) {
        adapter.label = label
    }

    fun attachLifecycle(activity: FragmentActivity, adapter: AdController, listener: LifecycleListener?) {
        adapter.lifecycleListener = listener
    }
}
