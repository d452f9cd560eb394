package app.wifi.router

import app.network.receiver.WifiInfo2
import com.alibaba.android.arouter.facade.Postcard

/** The argument of the Wi-Fi detail page: the network to show, under [KEY]. */
class WifiRouteExtras(private val wifiInfo: WifiInfo2) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withParcelable(KEY, wifiInfo)
    }

    companion object {
        /** The detail page's own key is a hidden string (WifiDetailFragment); this one must equal it for the page to read the network. */
        const val KEY = "wifi_info"
    }
}
