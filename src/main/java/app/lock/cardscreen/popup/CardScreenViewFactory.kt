/*
 * Supplies an ad view holder backed by a data-binding layout: createView inflates the card layout
 * into binding, and each getter then hands back one named child view from that same binding.
 * createView must run before any getter, because binding is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package app.lock.cardscreen.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ads.core.manager.holder.BaseAdViewHolder
import app.ad.model.AdViewHolder
import app.lock.res.R
import app.lock.res.databinding.CardScreenBinding

class CardScreenViewFactory : BaseAdViewHolder() {
    /**
     * Reassigned on every createView call, so the getters always refer to the most recently
     * inflated layout.
     */
    lateinit var binding: CardScreenBinding

    override fun getTitleView(): TextView {
        return binding.titleView
    }

    override fun getContentContainer(): ViewGroup {
        return binding.contentContainer
    }

    override fun getIconView(): ImageView {
        return binding.iconView
    }

    override fun getCloseButton(): ImageView {
        return binding.closeButton
    }

    override fun getActionView(): TextView {
        return binding.actionView
    }

    override fun createView(
        context: Context,
        parent: ViewGroup,
        adViewHolder: AdViewHolder
    ): View {
        // attachToRoot is false, so parent only supplies layout params and the caller decides when
        // the returned root is added to it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.es_content_ad_view,
            parent,
            false
        )
        return binding.root
    }

    override fun getSubtitleView(): TextView {
        return binding.subtitleView
    }
}
