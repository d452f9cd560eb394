package app.main.base.ads.core.manager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdViewHolder

/**
 * Template that renders a native ad: [createView] inflates the template for an ad, and the other
 * members return the template's views that show the ad's parts (null where the template has none).
 */
abstract class BaseAdViewHolder : app.ads.core.manager.template.holder.BaseAdViewHolder() {

    abstract override fun createView(context: Context, parent: ViewGroup, ad: AdViewHolder): View

    open fun titleView(): TextView? = null

    open fun bodyView(): TextView? = null

    open fun imageView(): ImageView? = null

    open fun iconView(): ImageView? = null

    open fun container(): ViewGroup? = null

    open fun closeView(): View? = null

    // The ad layer's template getters ([app.ads.core.manager.template.holder.BaseAdViewHolder]) read these views.
    override fun getTitle(): TextView? = titleView()

    override fun getSubtitle(): TextView? = bodyView()

    override fun getImage(): ImageView? = imageView()

    override fun getIcon(): ImageView? = iconView()

    override fun getContainer(): ViewGroup? = container()
}
