package app.ads.core.manager

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.core.manager.template.holder.BaseAdViewHolder as TemplateHolder

/**
 * A native-ad template whose views are given as properties: the ad layer's getters read them
 * (title, description as subtitle, image, container); [closeView] is the template's close button.
 */
abstract class BaseAdViewHolder : TemplateHolder() {
    open val titleView: TextView? get() = null
    open val descriptionView: TextView? get() = null
    open val imageView: ImageView? get() = null
    open val containerView: ViewGroup? get() = null
    open val closeView: View? get() = null

    override fun getTitle(): TextView? = titleView
    override fun getSubtitle(): TextView? = descriptionView
    override fun getImage(): ImageView? = imageView
    override fun getContainer(): ViewGroup? = containerView
}
