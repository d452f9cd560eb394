/*
 * Exposes the views of an inflated media ad layout to the base ad holder, returning null from
 * every getter until createView sets the binding.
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
import app.news.ad.SimpleMediaAdBinding

class SimpleMediaAdHolder : BaseAdViewHolder() {

    private var binding: SimpleMediaAdBinding? = null

    /**
     * The layout's headline and body views fill the title and description roles.
     */
    override val titleView: TextView?
        get() = binding?.headlineView

    override val containerView: ViewGroup?
        get() = binding?.containerView

    override val imageView: ImageView?
        get() = binding?.imageView

    /**
     * The close role is filled by the layout's media view.
     */
    override val closeView: View?
        get() = binding?.mediaView

    override val descriptionView: TextView?
        get() = binding?.bodyView

    override fun createView(
        context: Context,
        parent: ViewGroup,
        data: AdViewHolder
    ): View {
        // Inflated without attaching to parent; the caller adds the returned root, and a repeat
        // call swaps in fresh views.
        binding = SimpleMediaAdBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return binding!!.root
    }
}
