/*
 * Wraps an inflated native-ad view and finds its headline, body and ad container views once, when
 * it is built. The overridden binding hooks do nothing, because no variables are bound.
 */
package app.main.gallery.databinding

import android.view.View
import android.widget.TextView
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.cleanup.recycled.R

/** Binding of cleanupx_gallery_native_render: the native ad of the recycle-bin dialogs (headline, body, ad view). */
class GalleryNativeRenderBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Keeps this binding on the root view's tag, ahead of the lookups.
        setRootTag(root)
    }

    val headlineText: TextView = root.findViewById(R.id.headline_text)
    val bodyText: TextView = root.findViewById(R.id.body_text)
    /**
     * The container is a FrameLayout, so ad views added to it stack inside it.
     */
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
