/*
 * Lets the data-binding library build this module's two bindings: getLayoutId turns a root view's
 * layout tag into a layout id, and getDataBinder turns that id into a binding over the view. Any
 * other layout or tag yields null or 0, which the library reads as not handled by this mapper.
 */
package com.mc.cpyr.lib_common

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.lib.common.core.databinding.HeaderBinding
import com.mc.cpyr.lib_common.databinding.LibcommonLayoutCashProgressBinding

/** Data-binding mapper of the common game widgets in the build (the module's own mapper is not). */
class LibCommonBinderMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.libcommon_layout_cash_progress -> LibcommonLayoutCashProgressBinding(view)
            R.layout.libcommon_fragment_header -> HeaderBinding(view)
            else -> null
        }

    /**
     * Layouts with several root views are not handled; every such request gets null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = when (tag) {
        TAG -> R.layout.libcommon_layout_cash_progress
        HEADER_TAG -> R.layout.libcommon_fragment_header
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null

    private companion object {
        const val TAG = "layout/libcommon_layout_cash_progress_0"
        const val HEADER_TAG = "layout/libcommon_fragment_header_0"
    }
}
