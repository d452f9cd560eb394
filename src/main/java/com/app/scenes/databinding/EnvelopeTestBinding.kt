/*
 * Binding of the envelope test page that looks up its image, progress, tip and list views by id.
 * It wraps the included toolbar, header and status layout in small holders, each searching inside
 * its own include root, so ids such as tv_title resolve within that include.
 */
package com.app.scenes.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_envelope_test: the red-packet speed test page. */
class EnvelopeTestBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root view with this binding before any view is looked up.
     */
    init {
        setRootTag(root)
    }

    val includeToolbar: IncludeToolbar
    val includeHeader: IncludeHeader
    val statusLayout: StatusLayout
    val ivRotate: ImageView = root.findViewById(R.id.iv_rotate)
    val tvProgress: TextView = root.findViewById(R.id.tv_progress)
    val tvTip: TextView = root.findViewById(R.id.tv_tip)
    val rvList: RecyclerView = root.findViewById(R.id.rv_list)

    /**
     * Runs after the property initializers above, since Kotlin runs init blocks and initializers
     * in declaration order; the three vals are assigned only here.
     */
    init {
        includeToolbar = IncludeToolbar(root.findViewById(R.id.include_toolbar))
        includeHeader = IncludeHeader(root.findViewById(R.id.include_header))
        statusLayout = StatusLayout(root.findViewById(R.id.status_layout))
    }

    /** The included toolbar and its container. */
    class IncludeToolbar(val root: View) {
        val toolbarContainer: View = root.findViewById(R.id.toolbar_container)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    /** The included header: title and content texts. */
    class IncludeHeader(val root: View) {
        val tvTitle: TextView = root.findViewById(R.id.tv_title)
        val tvContent: TextView = root.findViewById(R.id.tv_content)
    }

    /** The status line shown while the scene's ad is up. */
    class StatusLayout(val root: View) {
        val statusText: TextView = root.findViewById(R.id.status_text)
    }

    /**
     * No generated bindings or variables: these hooks do nothing and setVariable accepts no
     * variable.
     */
    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
