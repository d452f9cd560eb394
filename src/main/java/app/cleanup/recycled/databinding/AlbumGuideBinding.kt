/*
 * Holds the album guide dialog's views, found once when the binding is built; the companion
 * inflate is the way in, and callers fill the texts, animation and three buttons themselves, since
 * nothing is bound.
 */
package app.cleanup.recycled.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cleanup.recycled.R

/** Binding of cleanupx_dialog_album_guide: the album guide (permission step, animated tip, finish). */
class AlbumGuideBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tags the root, so getBinding on the inflated view returns this object.
     */
    init {
        setRootTag(root)
    }

    val groupA: View = root.findViewById(R.id.group_a)
    val groupB: View = root.findViewById(R.id.group_b)
    val textTitle: TextView = root.findViewById(R.id.text_title)
    val textTip: TextView = root.findViewById(R.id.text_tip)
    val animationView: com.airbnb.lottie.LottieAnimationView = root.findViewById(R.id.animation_view)
    val firstButton: View = root.findViewById(R.id.first_button)
    val secondButton: View = root.findViewById(R.id.second_button)
    val thirdButton: View = root.findViewById(R.id.third_button)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        /**
         * With attachToParent true, LayoutInflater returns parent itself, so the binding then
         * wraps and tags parent while its lookups search the parent's whole tree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AlbumGuideBinding =
            AlbumGuideBinding(inflater.inflate(R.layout.cleanupx_dialog_album_guide, parent, attachToParent))
    }
}
