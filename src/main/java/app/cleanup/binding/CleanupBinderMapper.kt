package app.cleanup.binding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.cleanup.main.databinding.ToolsItemBinding
import app.module.cleanup.databinding.CleanupxFragmentToolsBinding
import com.xhyandroidkl.ywqctstech.R

/** Data-binding mapper of the cleanup pages' layouts (toolbox). */
class CleanupBinderMapper : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.cleanupx_tools_item_menu -> ToolsItemBinding(view)
            R.layout.cleanupx_fragment_tools -> CleanupxFragmentToolsBinding(view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
