/*
 * Inflates the ad__tmpl_two_btn_image layout through data binding, exposes its subtitle,
 * container, image, title and label views through the BaseAdViewHolder getters, and sends taps on
 * its button to clickListener. createView assigns binding and wires the button, so it must run
 * before any getter is used.
 */
package app.ui.holder2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ads.core.manager.template.holder.BaseAdViewHolder
import app.ad.model.AdViewHolder
import app.ads.ui.R
import app.ads.ui.binding.TwoBtnImageBinding

class TwoBtnImageHolder : BaseAdViewHolder() {
    /**
     * Uninitialised until createView runs. Getters called earlier throw
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TwoBtnImageBinding

    /**
     * Looked up when a click happens, not when the button is wired, so it can be set or swapped
     * after createView. While it is null, button taps have no effect.
     */
    var clickListener: View.OnClickListener? = null

    override fun getSubtitle(): TextView {
        return binding.subtitle
    }

    override fun getContainer(): ViewGroup {
        return binding.container
    }

    override fun getImage(): ImageView {
        return binding.image
    }

    override fun getTitle(): TextView {
        return binding.title
    }

    override fun getLabel(): TextView {
        return binding.label
    }


    /**
     * The view is inflated detached from viewGroup because attachToRoot is false, so the caller
     * adds the returned root.
     */
    override fun createView(context: Context, viewGroup: ViewGroup, ad: AdViewHolder): View {

        // Inflated without a binding component
        binding = DataBindingUtil.inflate<TwoBtnImageBinding>(
            LayoutInflater.from(context),
            R.layout.ad__tmpl_two_btn_image,
            viewGroup,
            false,
            null
        )

        // Clicks on the button are forwarded to the current listener, if any
        binding.button.setOnClickListener(View.OnClickListener { v: View ->
            if (clickListener != null) clickListener!!.onClick(
                v
            )
        })

        return binding.getRoot()
    }

}
