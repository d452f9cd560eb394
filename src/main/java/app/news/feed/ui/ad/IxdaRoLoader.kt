package app.news.feed.ui.ad

import androidx.fragment.app.FragmentActivity
import ads.feed.AdController
import app.ad.cpu.BaseAdAdapter
import app.sheet.model.LifecycleListener

/** Joins the hot list's adapter to its page, as [BaseAdAdapter] does for the news lists. */
object IxdaRoLoader {
    /** The label the adapter's items are registered under. */
    fun register(activity: FragmentActivity, adapter: AdController, label: String) =
        BaseAdAdapter.attachAd(activity, adapter, label)

    /** The listener of the adapter's ad rows. */
    fun bind(activity: FragmentActivity, adapter: AdController, listener: LifecycleListener?) =
        BaseAdAdapter.attachLifecycle(activity, adapter, listener)
}
