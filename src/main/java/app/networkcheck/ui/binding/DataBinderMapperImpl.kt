package app.networkcheck.ui.binding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.scenes.databinding.WifiDeviceBinding
import com.app.scenes.databinding.NetworkCheckBinding
import com.app.sceneslib.databinding.ScenesFragmentLandingHeaderNetworkCheckBinding
import com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding
import com.xhyandroidkl.ywqctstech.R

/** Data-binding mapper of the network check pages (landing header, the check page and its device rows)
 * and of the hotspot share page. */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.scenes_fragment_landing_header_network_check -> ScenesFragmentLandingHeaderNetworkCheckBinding(view)
            R.layout.scenes_fragment_network_check -> NetworkCheckBinding(view)
            R.layout.scenes_item_wifi_device -> WifiDeviceBinding(view)
            R.layout.scenes_layout_ap_share -> ScenesLayoutApShareBinding(view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a bound view, by the root tag its layout sets ("layout/<name>_0"). */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/scenes_fragment_landing_header_network_check_0" -> R.layout.scenes_fragment_landing_header_network_check
        "layout/scenes_fragment_network_check_0" -> R.layout.scenes_fragment_network_check
        "layout/scenes_item_wifi_device_0" -> R.layout.scenes_item_wifi_device
        "layout/scenes_layout_ap_share_0" -> R.layout.scenes_layout_ap_share
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null
}
