package app.wifi.detail

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding.TitleContentBinding
import com.vellafen.module.wifi.databinding.SimpleMediaAdBinding
import com.xhyandroidkl.ywqctstech.R

/** Data-binding mapper of the Wi-Fi detail page and its rows. */
class DetailBinderMapper : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.wifi_fragment_detail -> SimpleMediaAdBinding(bindingComponent, view)
            R.layout.wifi_item_detail -> TitleContentBinding(bindingComponent, view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a bound view, by the root tag its layout sets ("layout/<name>_0"). */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/wifi_fragment_detail_0" -> R.layout.wifi_fragment_detail
        "layout/wifi_item_detail_0" -> R.layout.wifi_item_detail
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null
}
