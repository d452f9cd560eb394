package com.cleaner.cleanup.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.cleaner.cleanup.R

/** Binding of cleanup_activity_media_clean: the media clean-up page (title bar with its recycle-bin entry, the tab's container). */
class CyleLorBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val appBar: AppBar = AppBar(root.findViewById(R.id.app_bar))
    val emptyView: View = root.findViewById(R.id.empty_view)
    val container: FrameLayout = root.findViewById(R.id.container)

    /** The title bar and its toolbar. */
    class AppBar(val root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
