package app.reader.base.support.ads.manager

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.core.manager.template.holder.BaseAdViewHolder as TemplateHolder

/**
 * A native-ad template of the news reader: the ad layer's getters read its views (title, body as subtitle,
 * image, container); [getCloseView] is the template's close button.
 */
abstract class BaseAdViewHolder : TemplateHolder() {
    open fun getTitleView(): TextView? = null
    open fun getBodyView(): TextView? = null
    open fun getImageView(): ImageView? = null
    open fun getCloseView(): View? = null
    open fun getContainerView(): ViewGroup? = null

    override fun getTitle(): TextView? = getTitleView()
    override fun getSubtitle(): TextView? = getBodyView()
    override fun getImage(): ImageView? = getImageView()
    override fun getContainer(): ViewGroup? = getContainerView()
}
