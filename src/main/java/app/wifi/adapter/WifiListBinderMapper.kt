/*
 * Gives data binding the binding class for each Wi-Fi page, row and dialog layout. getDataBinder
 * builds a binding for a layout id, and getLayoutId maps a root view's tag back to that id. Both
 * lists cover the same nine layouts, so a layout added to one must also be added to the other.
 * Multi-root inflation and BR id names are not served and return null.
 */
package app.wifi.adapter

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.feature.wifi.databinding.RecycledItemBinding
import app.ui.binding.DialogMenuItemBinding
import app.ui.binding.WifiDialogInputPasswordBinding2
import app.ui.binding.WifiItemBinding
import app.ui.binding.WifiListBinding
import com.xhyandroidkl.ywqctstech.R

/** Data-binding mapper of the Wi-Fi list page, its rows, the rows of the network menu, the password sheet and dialog and the connecting dialog. */
class WifiListBinderMapper : DataBinderMapper() {

    /**
     * A layout id outside this list gives null, meaning this mapper has no binding for it.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.wifi_fragment_wifi_list -> WifiListBinding(bindingComponent, view)
            R.layout.wifi_item_wifi_info -> WifiItemBinding(bindingComponent, view)
            // The state row is the one layout whose binding comes from the feature's own
            // databinding package, not from app.ui.binding.
            R.layout.wifi_item_wifi_state -> RecycledItemBinding(bindingComponent, view)
            R.layout.wifi_item_dialog_menu -> DialogMenuItemBinding(bindingComponent, view)
            R.layout.wifi_dialog_input_password -> WifiDialogInputPasswordBinding2(bindingComponent, view)
            // The lottery, connecting and common-dialog bindings are named in full here because
            // they are not imported.
            R.layout.wifi_view_float_lottery -> app.ui.binding.WifiViewFloatLotteryBinding(bindingComponent, view)
            R.layout.wifi_view_float_lottery_wheel -> app.ui.binding.LotteryWheelBinding(bindingComponent, view)
            R.layout.wifi_dialog_connecting -> app.ui.binding.WifiDialogConnectingBinding(bindingComponent, view)
            R.layout.wifi_dialog_common -> app.ui.binding.WifiCardBinding(bindingComponent, view)
            else -> null
        }

    /**
     * None of these layouts is bound from several root views, so the multi-view form finds nothing
     * for any id.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a bound view, by the root tag its layout sets ("layout/<name>_0"). */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/wifi_fragment_wifi_list_0" -> R.layout.wifi_fragment_wifi_list
        "layout/wifi_item_wifi_info_0" -> R.layout.wifi_item_wifi_info
        "layout/wifi_item_wifi_state_0" -> R.layout.wifi_item_wifi_state
        "layout/wifi_item_dialog_menu_0" -> R.layout.wifi_item_dialog_menu
        "layout/wifi_dialog_input_password_0" -> R.layout.wifi_dialog_input_password
        "layout/wifi_view_float_lottery_0" -> R.layout.wifi_view_float_lottery
        "layout/wifi_view_float_lottery_wheel_0" -> R.layout.wifi_view_float_lottery_wheel
        "layout/wifi_dialog_connecting_0" -> R.layout.wifi_dialog_connecting
        "layout/wifi_dialog_common_0" -> R.layout.wifi_dialog_common
        else -> 0
    }

    /**
     * This mapper names no BR ids, so every id converts to null.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
