/*
 * Builds a white vertical LinearLayout for a native ad: the title, then the ad's media container,
 * then the body and the landing-URL label, where each text view joins the layout only when
 * showTexts holds. The views are stored in fields so the base holder's getters can return them
 * after createView has run.
 */
package ByteUtil.widget.style

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.model.AdViewHolder
import app.ads.core.manager.template.holder.BaseAdViewHolder

/** The default native-ad template: the title above the ad's media, then its description and call to action. */
open class DefaultAdStyle : BaseAdViewHolder() {
    private var title: TextView? = null
    private var subtitle: TextView? = null
    private var label: TextView? = null
    private var container: ViewGroup? = null

    override fun createView(context: Context, viewGroup: ViewGroup, ad: AdViewHolder): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        // Each text view is created and stored even when it is not added, so after createView the
        // getters return views, never null.
        title = TextView(context).apply { text = ad.title }.also { if (showTexts) root.addView(it) }
        (ad.container.parent as? ViewGroup)?.removeView(ad.container)
        // The media fills the width and takes only the height it needs.
        root.addView(ad.container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        subtitle = TextView(context).apply { text = ad.body }.also { if (showTexts) root.addView(it) }
        label = TextView(context).apply {
            text = ad.landingUrl
            setOnClickListener(ad.clickListener)
        }.also { if (showTexts) root.addView(it) }
        container = root
        // The root is also the only click view handed to the SDK, so a click anywhere on the
        // layout counts as an ad click.
        ad.viewBinder?.bind(root, listOf(root))
        return root
    }

    /** Whether the texts are shown around the media. */
    protected open val showTexts: Boolean get() = true

    /**
     * Null until createView has run.
     */
    override fun getTitle(): TextView? = title

    override fun getSubtitle(): TextView? = subtitle

    override fun getLabel(): TextView? = label

    override fun getContainer(): ViewGroup? = container
}
