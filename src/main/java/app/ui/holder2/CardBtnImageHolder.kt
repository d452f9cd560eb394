/*
 * Inflates the ad__tmpl_card_btn_image layout through data binding and gives BaseAdViewHolder its
 * subtitle, container, image and title views through the overridden getters. createView must run
 * before any getter, because it is what assigns binding.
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
import app.ads.ui.binding.CardBtnImageBinding

class CardBtnImageHolder : BaseAdViewHolder() {

    /**
     * Set only by createView. Reading it earlier, directly or through a getter, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CardBtnImageBinding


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

    /**
     * Passing false for attachToRoot leaves the returned root detached from viewGroup, which only
     * supplies layout parameters, so the caller must add it.
     */
    override fun createView(context: Context, viewGroup: ViewGroup, ad: AdViewHolder): View {
        // Inflated without a binding component
        binding = DataBindingUtil.inflate<CardBtnImageBinding>(
            LayoutInflater.from(context),
            R.layout.ad__tmpl_card_btn_image,
            viewGroup,
            false,
            null
        )
        return binding.getRoot()
    }
}
