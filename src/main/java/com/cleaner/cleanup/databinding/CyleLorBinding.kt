/*
 * Exposes the media clean-up page's views from an inflated root: the empty-state text and, through
 * the nested AppBar holder, the toolbar found inside the app_bar view.
 */
package com.cleaner.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.cleaner.cleanup.R

/** Binding of cleanup_activity_media_clean: the media clean-up page (title bar, the tab's container, the empty link). */
class CyleLorBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val appBar = AppBar(root.findViewById(R.id.app_bar))
    val emptyView: TextView = root.findViewById(R.id.empty_view)

    /**
     * Looks the toolbar up within the app bar view only, so its id needs to be unique only there.
     */
    class AppBar(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
