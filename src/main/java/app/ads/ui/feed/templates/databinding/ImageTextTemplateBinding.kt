/*
 * Hand-written data binding for the image-and-text ad template. The constructor looks up the
 * container, title, body, image and footer views once from the inflated root. Every binding hook
 * does nothing, because the layout has no binding variables. TemplatesBinderMapper creates it for
 * the nf__ad_tmpl_image_text layout id.
 */
package app.ads.ui.feed.templates.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of a news feed ad template (R.layout.nf__ad_tmpl_image_text): the ad's picture in its container, title, body and footer. */
class ImageTextTemplateBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Each lookup runs once per binding. If the layout lacks one of these ids, construction
     * throws, because the non-null Kotlin type rejects a null result from findViewById.
     */
    @JvmField val container: ViewGroup = root.findViewById(R.id.container)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val body: TextView = root.findViewById(R.id.body)
    @JvmField val image: ImageView = root.findViewById(R.id.image)
    @JvmField val footer: TextView = root.findViewById(R.id.footer)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Returns false for every field change, so no change ever schedules a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
