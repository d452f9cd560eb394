/*
 * Checks that the WiFi list page is registered at its route and that network rows bind as the list
 * page registers them. Two WifiInfo2 rows are laid out in a fixed-size RecyclerView, and each
 * row's SSID text and the resource its signal icon was loaded from are read. A strong -60 dBm
 * network must show four bars and a weak -85 dBm one two bars.
 */
package app.wifi.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.receiver.WifiInfo2
import app.wifi.adapter.WifiInfoAdapter
import app.wifi.adapter.WifiStateItemDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import com.vellafen.sceneslib.manager.network.WifiState
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiListTest {

    @Test
    fun listPageStandsInTheRouteTable() {
        // For a fragment route, navigation() returns the built object, so the type check shows
        // which page the path leads to.
        assertTrue(ARouter.getInstance().build("/wifi/fragment/wifi_list").navigation() is WifiListFragment)
    }

    @Test
    fun networkRowsShowTheNameAndTheSignalIconOfTheLevel() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // the rows as the list page registers them
        val rows = MultiTypeAdapter().apply {
            register(WifiInfo2::class, WifiInfoAdapter())
            register(WifiState::class, WifiStateItemDelegate())
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = rows
        }
        activity.setContentView(list)
        rows.items = listOf(
            WifiInfo2("Cafe", "aa:00", -60, false, true, "[WPA2-PSK-CCMP][ESS]"),
            WifiInfo2("Street", "dd:00", -85, false, false, "[WPA2-PSK-CCMP][ESS]"),
        )
        rows.notifyDataSetChanged()
        // The measure and layout create the row views that row() reads; without them the holder
        // lookup gives null.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun ssid(position: Int) = row(position).findViewById<TextView>(R.id.item_wifi_info_ssid_tv).text.toString()
        fun icon(position: Int) =
            shadowOf(row(position).findViewById<ImageView>(R.id.item_wifi_info_signal_iv).drawable).createdFromResId

        assertEquals("Cafe", ssid(0))
        assertEquals("Street", ssid(1))
        // -60 dBm: level 1 (strongest), full bars; -85 dBm: level 3
        assertEquals(R.drawable.wifi_icon_signal_lock_4, icon(0))
        assertEquals(R.drawable.wifi_icon_signal_lock_2, icon(1))
    }
}
