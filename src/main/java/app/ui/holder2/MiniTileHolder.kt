/*
 * Inflates the ad__tmpl_mini_tile layout through data binding and gives BaseAdViewHolder its
 * subtitle, icon, title and label views through the overridden getters. Every getter reads
 * binding, so createView must run first.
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
import app.ads.ui.binding.MiniTileBinding

class MiniTileHolder : BaseAdViewHolder() {

    /**
     * Holds the views from the most recent inflation. Each createView call replaces it, so the
     * getters then return the newest layout's views.
     */
    lateinit var binding: MiniTileBinding


    override fun getSubtitle(): TextView {
        return binding.subtitle
    }

    override fun getIcon(): ImageView {
        return binding.icon
    }

    override fun getTitle(): TextView {
        return binding.title
    }

    override fun getLabel(): TextView {
        return binding.label
    }


    /**
     * The root comes back unattached because attachToRoot is false, and viewGroup only provides
     * layout parameters.
     */
    override fun createView(context: Context, viewGroup: ViewGroup, ad: AdViewHolder): View {
        // Inflated without a binding component
        binding = DataBindingUtil.inflate<MiniTileBinding>(
            LayoutInflater.from(context),
            R.layout.ad__tmpl_mini_tile,
            viewGroup,
            false,
            null
        )
        return binding.getRoot()
    }

}
