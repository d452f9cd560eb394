/*
 * Shows native ads as RecyclerView rows. Creating a row inflates the ad layout, and its holder
 * wraps the layout's FrameLayout in a host. Binding a row starts an AdManager load the first time
 * an item is seen, and later rebinds that item's stored session to whichever recycled host it
 * lands on. The session handle lives on the NativeAdItem rather than the holder, so it follows the
 * item, not the view. Load status reaches adStatusConsumer through a StatusConsumer.
 */
package app.cleanup.ads.list.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.ads.R
import app.cleanup.ads.model.NativeAdItem
import app.ads.core.manager.AdManager
import app.ui.host.ViewGroupHost
import app.ui.host.createHost
import androidx.core.util.Consumer
import app.base.list.BaseListAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ByteUtil.widget.style.DefaultAdStyle as DefaultAdExtra
import androidx.lifecycle.LifecycleOwner

class NativeAdAdapter(
    val presenter: LifecycleOwner,
    val adStatusConsumer: Consumer<AdStatus>
) : BaseListAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup):
            RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.ad_item_native_ad, parent, false)
        return NativeAdViewHolder(
            itemView
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val nadView = holder as NativeAdViewHolder
        val n = item as NativeAdItem
        // Only an item without a session starts a load; later binds of the same item reuse its
        // handle instead of calling loadAdWithDefaults again.
        if (n.sessionHandle == null) {
            n.sessionHandle = AdManager.getInstance().loadAdWithDefaults(
                n.adKey, nadView.adView,
                presenter,
                n.extra ?: DefaultAdExtra(),
                statusConsumer = StatusConsumer<AdStatus>(this)
            )
        } else {
            n.sessionHandle!!.bind(nadView.adView, n.extra ?: DefaultAdExtra())
        }
    }

    /**
     * Looks up the ad container and builds its host once per holder, so binds reuse them.
     */
    class NativeAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adLayout: FrameLayout
        val adView: ViewGroupHost

        init {

            adLayout = view.findViewById(R.id.item_ad_layout)
            adView = adLayout.createHost()
        }
    }
}
