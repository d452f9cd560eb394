/*
 * Hand-written data binding for the media ad template. It resolves the container, title, body and
 * image views once in the constructor. It has no footer, unlike the image-and-text template. All
 * binding hooks are no-ops, and TemplatesBinderMapper builds it for the nf__ad_tmpl_media_p
 * layout.
 */
package app.ads.ui.feed.templates.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of a news feed ad template (R.layout.nf__ad_tmpl_media_p): the ad's media in its container, title and body. */
class MediaTemplateBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * If any of these ids is missing from the layout, the non-null declared type makes the
     * constructor throw.
     */
    @JvmField val container: ViewGroup = root.findViewById(R.id.container)
    @JvmField val title: TextView = root.findViewById(R.id.title)
    @JvmField val body: TextView = root.findViewById(R.id.body)
    @JvmField val image: ImageView = root.findViewById(R.id.image)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    /**
     * Returning false reports that no variable with this id exists, so values set through the
     * generic path are dropped.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
