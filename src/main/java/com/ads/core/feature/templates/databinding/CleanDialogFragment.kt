/*
 * Hand-written binding for the scene popup card. The constructor tags the root and looks up the
 * container, icon, two texts and the confirm button once. The binding hooks do nothing, so callers
 * set texts and clicks on the views directly. inflate is the usual entry point.
 */
package com.ads.core.feature.templates.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of nf_fragment_scenes_card: the popup card leading into a scene (icon, texts, button). */
class CleanDialogFragment(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    /**
     * Typed only as ViewGroup, so any container layout class in the XML fits.
     */
    val containerLayout: ViewGroup = root.findViewById(R.id.container_layout)
    val iconView: ImageView = root.findViewById(R.id.icon_view)
    val titleView: TextView = root.findViewById(R.id.title_view)
    val descriptionView: TextView = root.findViewById(R.id.description_view)
    /**
     * The confirm control must be a TextView or a subclass such as Button, or the cast here fails.
     */
    val confirmButton: TextView = root.findViewById(R.id.confirm_button)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        /**
         * When attachToParent is true and parent is given, LayoutInflater returns the parent. The
         * binding's root is then the parent view, and the card's own views are looked up beneath
         * it.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CleanDialogFragment =
            CleanDialogFragment(inflater.inflate(R.layout.nf_fragment_scenes_card, parent, attachToParent))
    }
}
