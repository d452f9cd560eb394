/*
 * Holds direct references to the views of the one-key clean landing content, each found by id from
 * the root when the binding is built. It has no layout variables and never writes to these views,
 * so callers set the texts, the animation and the click handlers on them directly.
 */
package app.scenes.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_landing_content_one_key_clean. */
class OneKeyCleanBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * The init block runs before the property initializers below, so the root is tagged with this
     * binding before any view is looked up.
     */
    init {
        setRootTag(root)
    }

    val constraintLayoutOneKeyClean: ConstraintLayout = root.findViewById(R.id.constraint_layout_one_key_clean)
    val lottieOneKeyClean: LottieAnimationView = root.findViewById(R.id.lottie_one_key_clean)
    val tvSizeOneKeyClean: TextView = root.findViewById(R.id.tv_size_one_key_clean)
    val tvTag: TextView = root.findViewById(R.id.tv_tag)
    val btnOneKeyClean: TextView = root.findViewById(R.id.btn_one_key_clean)
    val btnNoOneKeyClean: TextView = root.findViewById(R.id.btn_no_one_key_clean)

    /**
     * This is empty and hasPendingBindings answers false, so executePendingBindings has nothing to
     * apply.
     */
    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
