/*
 * Binds the text-size dialog's views: three labels, a SeekBar and a confirm view. They are found
 * once from the root, which inflate makes from the dialog layout. The data-binding hooks are
 * inert, so the dialog code sets every value on these views by hand.
 */
package app.main.module.dazibao.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of text_scale_dialog: the three size labels, the 3-step seek bar and the confirm button. */
class TextScaleBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding before the child views are looked up.
        setRootTag(root)
    }

    val smallOption: TextView = root.findViewById(R.id.small_option)
    val mediumOption: TextView = root.findViewById(R.id.medium_option)
    val largeOption: TextView = root.findViewById(R.id.large_option)
    val seekBar: SeekBar = root.findViewById(R.id.seek_bar)
    /**
     * Typed as a plain View, so callers can set listeners on it but not change its text through
     * this field.
     */
    val confirmButton: View = root.findViewById(R.id.confirm_button)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TextScaleBinding =
            TextScaleBinding(inflater.inflate(R.layout.text_scale_dialog, parent, attachToParent))
    }
}
