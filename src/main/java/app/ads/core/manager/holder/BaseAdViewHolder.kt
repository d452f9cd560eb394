package app.ads.core.manager.holder

import android.widget.ImageView
import android.view.ViewGroup
import android.widget.TextView
import app.ads.core.manager.template.holder.BaseAdViewHolder as TemplateHolder

/**
 * A native-ad template that names its views as the card screen does: the ad layer reads the title,
 * subtitle, icon and content container through them; the close button and action view are the template's own.
 */
abstract class BaseAdViewHolder : TemplateHolder() {
    abstract fun getTitleView(): TextView
    abstract fun getSubtitleView(): TextView
    abstract fun getIconView(): ImageView
    abstract fun getContentContainer(): ViewGroup
    abstract fun getCloseButton(): ImageView
    abstract fun getActionView(): TextView

    override fun getTitle(): TextView? = getTitleView()
    override fun getSubtitle(): TextView? = getSubtitleView()
    override fun getIcon(): ImageView? = getIconView()
    override fun getContainer(): ViewGroup? = getContentContainer()
}
