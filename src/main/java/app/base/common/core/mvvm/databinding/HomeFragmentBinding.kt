/*
 * Binding for the weather home layout. inflate builds the view, and the constructor tags the root
 * and looks up the toolbar, refresh layout and content frame. Its static inflate(LayoutInflater,
 * ViewGroup, boolean) matches the signature BaseHomeFragment looks up by reflection.
 */
package app.base.common.core.mvvm.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.weatherui.home.widget.HomeRefreshLayout
import androidx.databinding.ViewDataBinding
import com.xhyandroidkl.ywqctstech.R

/** Binding of weather_home_fragment: toolbar, pull-to-refresh layout and the content container. */
class HomeFragmentBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding, so data binding's lookup of an existing binding for the
        // view can find it.
        setRootTag(root)
    }

    val toolbar: View = root.findViewById(R.id.toolbar)
    val refreshLayout: HomeRefreshLayout = root.findViewById(R.id.refresh_layout)
    val content: FrameLayout = root.findViewById(R.id.home_content)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomeFragmentBinding =
            HomeFragmentBinding(inflater.inflate(R.layout.weather_home_fragment, parent, attachToParent))
    }
}
