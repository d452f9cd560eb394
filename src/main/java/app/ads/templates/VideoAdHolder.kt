/*
 * Exposes the title, container, image and close views of an inflated KeyItem layout to the base ad
 * holder; descriptionView is not overridden here. Getters return null until createView sets the
 * binding.
 */
package app.ads.templates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdViewHolder
import app.ads.core.manager.BaseAdViewHolder
import app.news.ad.KeyItemBinding

class VideoAdHolder : BaseAdViewHolder() {

    private var binding: KeyItemBinding? = null

    override val titleView: TextView?
        get() = binding?.titleView

    override val containerView: ViewGroup?
        get() = binding?.containerView

    override val imageView: ImageView?
        get() = binding?.imageView

    override val closeView: View?
        get() = binding?.closeView

    override fun createView(
        context: Context,
        parent: ViewGroup,
        data: AdViewHolder
    ): View {
        // Inflated detached from parent; the caller adds the returned root, and a repeat call
        // swaps in fresh views.
        binding = KeyItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return binding!!.root
    }
}
