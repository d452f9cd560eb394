/*
 * Supplies list rows that host ads shown through AdManager instead of inflated layouts. Each row
 * is a FrameLayout with a fixed id plus a host view from createHost. Binding a CacheKey either
 * asks AdManager to show a new ad into that host and stores the returned owner on the key, or
 * rebinds the existing owner to the host. Because the owner lives on the data item, a row bound
 * again reuses that key's ad.
 */
package app.news.image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.media.base.BaseItemDelegate
import app.news.R
import app.news.model.CacheKey
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import androidx.core.util.Consumer
import app.ads.core.manager.AdManager
import app.ui.host.createHost
import support.text.StringDecoder as ByteStringDecoder
import sdk.ad.AdCallback

class NewsAdContainerDelegate(
        private val config: AdCallback,
        private val adProvider: Consumer<AdSlotKey<AdConfig>>
) : BaseItemDelegate() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ContainerViewHolder(FrameLayout(parent.context).apply {
            id = R.id.news_container_layout
            // The width matches the parent and the height wraps the hosted content.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        })
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        holder as ContainerViewHolder
        data as CacheKey
        // The first bind of a key creates the ad and caches its owner on the key. Later binds,
        // even into another holder, move that owner with rebind.
        data.owner.let {
            if (it == null) {
                // The key's from value goes to AdConfig's constructor and its to value becomes
                // options, the same pair that rebind receives.
                data.owner = AdManager.instance.showAd(AdConfig(data.key, config, data.from).apply {
                    options = data.to
                }, holder.adContainer, adProvider)
            } else {
                it.rebind(holder.adContainer, data.from, data.to)
            }
        }
    }

    class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout = view as FrameLayout
        /**
         * The host is created once per holder, so every bind of this holder targets the same host.
         */
        val adContainer = layout.createHost()
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 197)
        }
    }
}
