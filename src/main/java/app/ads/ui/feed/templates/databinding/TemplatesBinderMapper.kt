/*
 * Maps the two ad template layout ids to their hand-written bindings. Every other request gets
 * null or 0: other layouts, multi-view roots, tag lookups and id names.
 */
package app.ads.ui.feed.templates.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Data-binding mapper of the news feed's ad templates. */
class TemplatesBinderMapper : DataBinderMapper() {

    /**
     * For example, layoutId R.layout.nf__ad_tmpl_media_p gives a MediaTemplateBinding over view.
     * Any id other than the two listed gives null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.nf__ad_tmpl_image_text -> ImageTextTemplateBinding(bindingComponent, view)
            R.layout.nf__ad_tmpl_media_p -> MediaTemplateBinding(bindingComponent, view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
