package ads.ui.templates

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** The news feed's channel tabs; [oO0OoOoO] is the scale of the tab texts (applied to the tabs there are). */
class FeedTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {

    private val baseSizes = java.util.WeakHashMap<TextView, Float>()

    var oO0OoOoO: Float = 1f
        set(value) {
            field = value
            for (i in 0 until tabCount) getTabAt(i)?.view?.let { scale(it) }
        }

    private fun scale(view: View) {
        if (view is TextView) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizes.getOrPut(view) { view.textSize } * oO0OoOoO)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) scale(view.getChildAt(i))
        }
    }
}
