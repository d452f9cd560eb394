package app.launch.settings.binding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.scenes.lib.databinding.ApHeaderBinding
import com.xhyandroidkl.ywqctstech.R

/** Data-binding mapper of the hotspot share header (loaded by package name from the root mapper). */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.scenes_layout_header_ap -> ApHeaderBinding(view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a bound view, by the root tag its layout sets ("layout/<name>_0"). */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/scenes_layout_header_ap_0" -> R.layout.scenes_layout_header_ap
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null
}
