/*
 * Wraps a scene's landing header and finds its icon, title and subtitle by id when built; a
 * missing id throws because the properties are non-null. The data-binding overrides do nothing, so
 * the header's fragment writes the icon and texts itself.
 */
package app.modules.scenes.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of scenes_fragment_landing_header_normal: the scene icon, title and subtitle. */
class LandingHeaderNormalBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val iconIv: ImageView = root.findViewById(R.id.icon_iv)
    val titleTv: TextView = root.findViewById(R.id.title_tv)
    val subtitleTv: TextView = root.findViewById(R.id.subtitle_tv)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
