/*
 * Reacts to load states for a news feed fragment. Success puts the articles into the adapter and
 * stops the refresh indicator. Loading starts the indicator only while the list is empty. Error
 * stops it and, if nothing is shown yet, shows an error view whose ad container loads a randomly
 * chosen template through AdManager. Each branch writes a debug message rebuilt from bytes with
 * the backward XOR pass. The fragment's binding must be a SimpleMediaAdBinding, or the cast fails
 * on every state change.
 */
package ads.ui.templates

import ads.ui.templates.databinding.SimpleMediaAdBinding
import ads.ui.templates.holder.ImageTextTemplateHolder
import ads.ui.templates.holder.MediaTemplateHolder
import ads.ui.templates.holder.TemplateTypes
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.ads.core.manager.AdManager
import app.anim.filter.LoggerFactory.AdLogger
import app.base.ui.adapter.ProgressObserver
import app.base.ui.state.LoadState
import app.startup.tasks.ConfigHolder
import app.ui.host.createHost

/**
 * T is used only in the unchecked cast of the article list handed to the adapter.
 */
class LoadStateObserver<T>(
    private val fragment: NewsFeedListFragment,
    private val adapter: ProgressObserver
) : Observer<LoadState<List<Article>>> {

    override fun onChanged(state: LoadState<List<Article>>) {
        val loadingLayout = (fragment.binding as SimpleMediaAdBinding).loadingLayout

        // Success is tested first, then loading, then error. A state that matches none of them
        // changes nothing.
        when {
            state.isSuccess -> {
                adapter.setItems(state.data as List<T>)
                loadingLayout.isRefreshing = false
                val successLogger: AdLogger = ConfigHolder.logger()
                // Undo the chained XOR to recover the message text.
                val bytes = byteArrayOf()
                for (i in 14 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (136 xor bytes[0].toInt()).toByte()
                successLogger.debug(String(bytes, Charsets.UTF_8))
            }
            state.isLoading -> {
                // A reload over existing items leaves them visible without turning on the refresh
                // indicator.
                if (adapter.itemCount == 0) {
                    loadingLayout.isRefreshing = true
                }
            }
            state.isError -> {
                loadingLayout.isRefreshing = false
                // With items already listed, an error only stops the indicator and logs. The error
                // view and ad appear only for an empty list.
                if (adapter.itemCount == 0) {
                    loadingLayout.updateVisibility()
                    loadingLayout.addView(loadingLayout.errorState.view)
                    loadingLayout.errorView.view.findViewById<FrameLayout>(R.id.ad_container)?.apply {
                        // Clears any earlier ad so that repeated errors do not stack views in the
                        // container.
                        removeAllViews()
                        val adManager = AdManager.instance
                        val spotBytes = byteArrayOf()
                        for (i in 11 downTo 1) {
                            spotBytes[i] = (spotBytes[i].toInt() xor spotBytes[i - 1].toInt()).toByte()
                        }
                        spotBytes[0] = (203 xor spotBytes[0].toInt()).toByte()
                        val adSpotId = String(spotBytes, Charsets.UTF_8)
                        val host = createHost(this)
                        // The ad load is given the fragment's view lifecycle, not the fragment's
                        // own lifecycle.
                        val lifecycleOwner = fragment.viewLifecycleOwner
                        // Pick one of the ad templates at random.
                        val templateId = TemplateTypes.ids[(Math.random() * TemplateTypes.ids.size).toInt()]
                        // Id 3 gets the media holder, and every other id falls back to the
                        // image-and-text holder.
                        val holder = when (templateId) {
                            3 -> MediaTemplateHolder()
                            else -> ImageTextTemplateHolder()
                        }
                        adManager.loadAd(
                            adSpotId,
                            host,
                            lifecycleOwner,
                            holder,
                            listener = AdLoadListener
                        )
                    }
                }
                val errorLogger: AdLogger = ConfigHolder.logger()
                val bytes = byteArrayOf()
                for (i in 23 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (71 xor bytes[0].toInt()).toByte()
                errorLogger.debug(String(bytes, Charsets.UTF_8))
            }
        }
    }
}
