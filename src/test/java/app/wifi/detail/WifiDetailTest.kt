/*
 * Checks that the detail page is registered at its route and that WifiDetailViewModel builds its
 * rows from the network it is given plus the device's live connection. The connected test fakes a
 * WiFi connection to "Home" with a BSSID and an IP address through Robolectric shadows. It then
 * loads details once for that network and once for another, and finally binds the first result
 * through DetailAdapter as the page does, to read the SSID in the first row's content view.
 */
package app.wifi.detail

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.receiver.WifiInfo2
import app.ui.binding.TitleContentBinding
import app.ui.mvvm.base.ItemBindingAdapter
import app.wifi.adapter.DetailAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.module.wifi.entity.DetailItem
import com.vellafen.module.wifi.ui.detail.WifiDetailFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiDetailTest {

    @Test
    fun detailPageStandsInTheRouteTable() {
        // For a fragment route, navigation() without a context returns the built object, so the
        // type check shows the path is registered to WifiDetailFragment.
        assertTrue(ARouter.getInstance().build("/wifi/fragment/detail").navigation() is WifiDetailFragment)
    }

    @Test
    fun connectedNetworkShowsItsAccessPointAndAddressRows() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val current = ShadowWifiInfo.newInstance()
        shadowOf(current).setSSID("Home")
        shadowOf(current).setBSSID("bb:00:00:00:00:01")
        // The address set here is what the view model must report in the IP row.
        shadowOf(current).setInetAddress(java.net.InetAddress.getByName("192.168.1.23"))
        shadowOf(wm).setConnectionInfo(current)

        val model = WifiDetailViewModelFactory().create(WifiDetailViewModel::class.java)
        val home = WifiInfo2("Home", "bb:00:00:00:00:01", -60, true, true, "[WPA2-PSK-CCMP][ESS]")
        // loadWifiDetails suspends, so runBlocking waits for it to publish wifiDetails.
        runBlocking { model.loadWifiDetails(home) }
        val rows = model.wifiDetails.value!!
        // SSID, level, security; then BSSID, IP, gateway for the network the device is on
        assertEquals(listOf(1, 2, 3, 4, 5, 6), rows.map { it.index })
        assertEquals("Home", rows[0].value)
        // Position 3 is the row with index 4, the BSSID, taken from the connection info and not
        // from the WifiInfo2 passed in.
        assertEquals("bb:00:00:00:00:01", rows[3].value)
        assertEquals("192.168.1.23", rows[4].value)

        // a network the device is not on: only its own three rows
        runBlocking { model.loadWifiDetails(WifiInfo2("Cafe", "aa:00", -80, false, false, "[ESS]")) }
        // The device is on "Home", not "Cafe", so no BSSID, IP or gateway rows are added.
        assertEquals(3, model.wifiDetails.value!!.size)

        // the rows as the detail page shows them
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // DetailItem is mapped to DetailAdapter, as on the detail page.
        val adapter = MultiTypeAdapter().apply { register(DetailItem::class, DetailAdapter()) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The six rows from the first load are shown, not the later three.
        adapter.items = rows
        adapter.notifyDataSetChanged()
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        // The holder is cast to the adapter's BindingViewHolder to reach the row's binding.
        val holder = list.findViewHolderForAdapterPosition(0) as ItemBindingAdapter<*>.BindingViewHolder
        val firstRow = holder.mBinding as TitleContentBinding
        assertEquals("Home", firstRow.contentView.text.toString())
    }
}
