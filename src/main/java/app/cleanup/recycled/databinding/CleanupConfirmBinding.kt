/*
 * Holds every view of the recycle bin's confirm dialog, found once at construction: two content
 * layouts, three buttons, four texts and an ad container; the dialog fills and shows them itself.
 */
package app.cleanup.recycled.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cleanup.recycled.R

/** Binding of cleanupx_dialog_recycled_confirm: the recycle bin's confirm dialog (two texts forms, counts, buttons, ad). */
class CleanupConfirmBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root for getBinding.
     */
    init {
        setRootTag(root)
    }

    val contentLayout: View = root.findViewById(R.id.content_layout)
    val altContentLayout: View = root.findViewById(R.id.alt_content_layout)
    val closeButton: View = root.findViewById(R.id.close_button)
    val deleteButton: View = root.findViewById(R.id.delete_button)
    val cancelButton: View = root.findViewById(R.id.cancel_button)
    val titleText: TextView = root.findViewById(R.id.title_text)
    val subtitleText: TextView = root.findViewById(R.id.subtitle_text)
    val summaryText: TextView = root.findViewById(R.id.summary_text)
    val detailText: TextView = root.findViewById(R.id.detail_text)
    /**
     * Typed ViewGroup so ad views can be added into it; the layout's ad_container must be a
     * ViewGroup or construction throws.
     */
    val adContainer: ViewGroup = root.findViewById(R.id.ad_container)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
