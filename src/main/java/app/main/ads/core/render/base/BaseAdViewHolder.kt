package app.main.ads.core.render.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.model.AdViewHolder

/** A native-ad template that inflates its view in [onCreateView] and shows the ad's body text in [bodyTextView]. */
abstract class BaseAdViewHolder : app.ads.core.manager.BaseAdViewHolder() {
    open val bodyTextView: TextView? get() = null

    abstract fun onCreateView(context: Context, parent: ViewGroup, ad: AdViewHolder): View

    override val descriptionView: TextView? get() = bodyTextView

    override fun createView(context: Context, viewGroup: ViewGroup, ad: AdViewHolder): View =
        onCreateView(context, viewGroup, ad)
}
