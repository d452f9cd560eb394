/*
 * Supplies the views of a picture-style news ad template to the base ad holder: createView
 * inflates the layout and keeps its binding, and each getter reads its view from that binding.
 */
package app.ads.templates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.reader.base.support.ads.manager.BaseAdViewHolder
import app.ad.model.AdViewHolder
import app.reader.news.main.databinding.NewsAdTmplMediaPicBinding

class NewsAdPicHolder : BaseAdViewHolder() {

    /**
     * Stays null until createView runs, so every getter returns null before then.
     */
    var binding: NewsAdTmplMediaPicBinding? = null

    override fun getTitleView(): TextView? = binding?.titleText

    override fun getBodyView(): TextView? = binding?.bodyText

    override fun getImageView(): ImageView? = binding?.image

    override fun getCloseView(): View? = binding?.closeButton

    override fun getContainerView(): ViewGroup? = binding?.container

    override fun createView(context: Context, parent: ViewGroup, holder: AdViewHolder): View {
        val inflater = LayoutInflater.from(context)
        // Inflates without attaching to parent; the caller adds the returned root itself.
        val binding = NewsAdTmplMediaPicBinding.inflate(inflater, parent, false)
        this.binding = binding
        return binding.root
    }
}
