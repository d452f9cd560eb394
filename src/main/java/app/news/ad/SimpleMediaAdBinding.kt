/*
 * Binds the ad__tmpl_news_native template as a ViewDataBinding with no variables or expressions.
 * Each view is found on first read and then kept, and the overrides below all report that there is
 * nothing to bind.
 */
package app.news.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/**
 * Binding of the simple media native-ad template (ad__tmpl_news_native); mediaView is its close button.
 * The template's views are looked up when first read.
 */
class SimpleMediaAdBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Unlike the other news ad bindings, nothing is looked up when this is built; each lazy lookup
     * runs once, on its property's first read.
     */
    val headlineView: TextView by lazy { root.findViewById<TextView>(R.id.ad_news_title) }
    val bodyView: TextView by lazy { root.findViewById<TextView>(R.id.ad_news_body) }
    val imageView: ImageView by lazy { root.findViewById<ImageView>(R.id.ad_news_image) }
    val mediaView: View by lazy { root.findViewById<View>(R.id.ad_news_close) }
    /**
     * The container is found as a FrameLayout but exposed only as a ViewGroup.
     */
    val containerView: ViewGroup by lazy { root.findViewById<FrameLayout>(R.id.ad_news_container) }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        /**
         * attach goes to LayoutInflater unchanged, so with attach true and a parent, the root
         * handed to this binding is the parent itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SimpleMediaAdBinding(inflater.inflate(R.layout.ad__tmpl_news_native, parent, attach))
    }
}
