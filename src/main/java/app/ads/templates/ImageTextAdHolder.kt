/*
 * Exposes the views of an inflated image-and-text ad layout to the base ad holder. Every getter
 * reads the binding, so all of them return null until createView has run.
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
import app.news.ad.ImageTextAdBinding

class ImageTextAdHolder : BaseAdViewHolder() {

    private var binding: ImageTextAdBinding? = null

    override val titleView: TextView?
        get() = binding?.titleView

    override val containerView: ViewGroup?
        get() = binding?.containerView

    override val imageView: ImageView?
        get() = binding?.imageView

    override val closeView: View?
        get() = binding?.closeView

    override val descriptionView: TextView?
        get() = binding?.descriptionView

    override fun createView(
        context: Context,
        parent: ViewGroup,
        data: AdViewHolder
    ): View {
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // returned root; calling again replaces the binding and the getters then point at the new
        // views.
        binding = ImageTextAdBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return binding!!.root
    }
}
