/*
 * Wraps an already inflated ad template view and looks up its six child views once, when the
 * binding is built. No variables or observed fields exist, so each data-binding hook below does
 * nothing or reports false.
 */
package app.lock.res.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.lock.res.R

/** Binding of es_content_ad_view, the card screen's ad template: icon, title, subtitle, content, action and close button. */
class CardScreenBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // setRootTag stores this binding as the root view's tag, so data-binding lookups on the
        // root return this object. It runs before the view lookups below.
        setRootTag(root)
    }

    /**
     * Each lookup runs once, at construction. A layout without one of these ids fails right there,
     * because null cannot go into these non-null fields.
     */
    val iconView: ImageView = root.findViewById(R.id.icon_view)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val subtitleView: TextView = root.findViewById(R.id.subtitle_view)
    val closeButton: ImageView = root.findViewById(R.id.close_button)
    val contentContainer: FrameLayout = root.findViewById(R.id.content_container)
    val actionView: TextView = root.findViewById(R.id.action_view)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Returning false means executePendingBindings never has any work to do here.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }
}
