package app.ads.core.manager.template.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdViewHolder

/**
 * Template that renders a native ad: [createView] inflates the template for an ad, and the getters
 * return the template's views that show the ad's parts (null where the template has none).
 */
abstract class BaseAdViewHolder {

    abstract fun createView(context: Context, viewGroup: ViewGroup, ad: AdViewHolder): View

    open fun getTitle(): TextView? = null

    open fun getSubtitle(): TextView? = null

    open fun getLabel(): TextView? = null

    open fun getImage(): ImageView? = null

    open fun getIcon(): ImageView? = null

    open fun getContainer(): ViewGroup? = null
}
