/*
 * Inflates the media ad layout through data binding and exposes its container, title, body and
 * image to the base ad holder; it adds no footer override. inflate must come first, since every
 * getter reads the lateinit binding.
 */
package ads.ui.templates.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import ads.ui.templates.LayoutIds
import app.ads.ui.feed.templates.databinding.MediaTemplateBinding

import app.ad.model.AdSlotKey
import app.adsdk.core.manager.nativead.holder.BaseAdViewHolder

class MediaTemplateHolder : BaseAdViewHolder() {

    lateinit var binding: MediaTemplateBinding

    override fun inflate(context: Context, attach: ViewGroup, slotKey: AdSlotKey<*>): View {
        val inflater = LayoutInflater.from(context)

        // Inflated unattached, so attach only supplies layout parameters for the returned root.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.nf__ad_tmpl_media_p, attach, false, null)

        return binding.root
    }

    override fun getContainer(): ViewGroup? = binding.container

    override fun getTitle(): TextView? = binding.title

    override fun getBody(): TextView? = binding.body

    override fun getImage(): ImageView? = binding.image
}
