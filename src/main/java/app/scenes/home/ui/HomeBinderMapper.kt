package app.scenes.home.ui

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.scenes.home.ui.databinding.SimpleMediaAdBinding
import app.scenes.home.ui.databinding.WifiHeaderBinding
import com.xhyandroidkl.ywqctstech.R

/** Data-binding mapper of the home page's Wi-Fi header and its grid items. */
class HomeBinderMapper : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.wifi_fragment_wifi_header -> WifiHeaderBinding(bindingComponent, view)
            R.layout.wifi_item_menu_header -> SimpleMediaAdBinding(bindingComponent, view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a bound view, by the root tag its layout sets ("layout/<name>_0"). */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/wifi_fragment_wifi_header_0" -> R.layout.wifi_fragment_wifi_header
        "layout/wifi_item_menu_header_0" -> R.layout.wifi_item_menu_header
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null
}
