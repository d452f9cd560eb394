/*
 * Drives the WiFi list page's row taps, its menu codes and ConnectingDialogFragment under
 * Robolectric. Most cases use an activity that is only created, add the list page without a view,
 * and attach the page's own connectManager adapter to a hand-made RecyclerView that is measured
 * and laid out, so that real rows exist to click. Dialog cases open the dialog through
 * showForResult, run the pending transactions so it is attached, then drive its view model or its
 * state observer directly. They read the emitted result codes, the last step's priority and
 * whether the "connecting" tag is gone. Helpers build a new activity on each call, so fragments
 * left by one case are never counted in the next.
 */
package app.wifi.connecting

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.ParcelableState
import app.network.dialog.WifiMenuDialog
import app.network.dialog.WifiPasswordDialog
import app.network.dialog.WifiPasswordDialog2
import app.network.receiver.ConnectionStatus
import app.network.receiver.WifiInfo2
import app.ui.binding.WifiDialogConnectingBinding
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import com.vellafen.module.wifi.ui.wifiList.itemList
import com.vellafen.sceneslib.manager.network.NetworkState
import com.xhyandroidkl.ywqctstech.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WifiConnectTest {

    // Created only: the list page's initData runs a XOR loop over an empty array, so its view is not made.
    private fun createdActivity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on the activity before create(), so the activity is created with an
        // AppCompat theme, which its AppCompat views need.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.create().get()
    }

    /** The list page's rows, with the page's own click handlers, laid out in [activity]. */
    private fun listRows(activity: AppCompatActivity, rows: List<Any>): RecyclerView {
        val page = WifiListFragment()
        // Added under a tag with no container, so the page gets a fragment manager for the dialogs
        // it opens. commitNow attaches it before its adapter is used.
        activity.supportFragmentManager.beginTransaction().add(page, "list").commitNow()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // The page's own adapter is used, so a row click runs the page's handlers and not a
            // copy of them.
            adapter = page.connectManager
        }
        activity.setContentView(list)
        // Items are set directly and announced with notifyDataSetChanged; the holders are only
        // bound at the layout below.
        page.connectManager.items = rows
        page.connectManager.notifyDataSetChanged()
        // A fixed 1080x1920 measure and layout makes the RecyclerView create and bind its holders.
        // Without it, findViewHolderForAdapterPosition returns null and the callers' !! throws.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** Taps [network]'s row on a fresh page (the dialogs' tags are hidden, so they share one) and returns what opened. */
    private fun tap(network: WifiInfo2): List<Fragment> {
        val activity = createdActivity()
        listRows(activity, listOf(network)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Dialogs shown by the click are committed asynchronously; executing them here puts them
        // in the fragments list.
        activity.supportFragmentManager.executePendingTransactions()
        // The list page is dropped from the list, so what remains is only what the tap opened.
        return activity.supportFragmentManager.fragments.filter { it !is WifiListFragment }
    }

    /**
     * The three networks differ only in their two flags. true/true opens the menu, false/true the
     * connecting dialog, and false/false the password sheet. single() also checks that exactly one
     * fragment opened each time.
     */
    @Test
    fun tappingANetworkOpensTheMenuTheConnectingDialogOrThePasswordSheet() {
        val caps = "[WPA2-PSK-CCMP][ESS]"
        assertTrue(tap(WifiInfo2("Home", "bb:00", -50, true, true, caps)).single() is WifiMenuDialog)
        assertTrue(tap(WifiInfo2("Cafe", "aa:00", -60, false, true, caps)).single() is ConnectingDialogFragment)
        assertTrue(tap(WifiInfo2("Street", "dd:00", -70, false, false, caps)).single() is WifiPasswordDialog2)
    }

    @Test
    fun withoutLocationPermissionTheListShowsThePermissionRowWhoseButtonOpensSettings() {
        val activity = createdActivity()
        val model = WifiViewModelFactory().create(WifiViewModel::class.java)
        // the scanned networks as the page hands them to its rows
        model.itemList.value = listOf(WifiInfo2("Cafe", "aa:00", -60, false, true, "[ESS]"))
        val list = listRows(activity, model.itemList.value!!)

        // Robolectric grants no runtime permission unless a test grants one, so the row's state
        // button is expected to be visible.
        val button = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.item_wifi_state_btn)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val started: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull(started)
        // The flag check requires the settings intent to start as a new task.
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    /**
     * Each code gets its own activity and view model. Code 1006 must open WifiPasswordDialog, code
     * 1008 WifiPasswordDialog2, and code 1009 no fragment but an activity. All three must report
     * the code as handled.
     */
    @Test
    fun menuCodesOpenThePasswordDialogsOrTheWifiSettings() {
        val network = WifiInfo2("Cafe", "aa:00", -60, false, false, "[WPA2-PSK-CCMP][ESS]")
        fun handle(type: Int): Pair<Boolean, List<Fragment>> {
            val activity = createdActivity()
            val model = WifiViewModelFactory().create(WifiViewModel::class.java)
            val handled = model.handleItemClick(activity, ParcelableState(type), network)
            activity.supportFragmentManager.executePendingTransactions()
            return handled to activity.supportFragmentManager.fragments
        }

        val ask = handle(1006)
        assertTrue(ask.first && ask.second.single() is WifiPasswordDialog)
        val sheet = handle(1008)
        assertTrue(sheet.first && sheet.second.single() is WifiPasswordDialog2)
        val settings = handle(1009)
        assertTrue(settings.first && settings.second.isEmpty())
        // Only the last code is expected to start an activity, so the next started one is taken as
        // its intent.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun theConnectingDialogBuildsItsViewAndWithoutANetworkInTheHolderSaysSoAndCloses() {
        // Built by hand rather than through createdActivity, because the controller is needed
        // below to start the activity.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.create().get()
        var closed = false
        // as the list page opens it for a saved network (WifiListFragment's row click)
        val dialog = ConnectingDialogFragment.newInstance(WifiInfo2("Cafe", "aa:00", -60, true, true, "[ESS]"), "")
        // Only completion is recorded; items and errors are ignored.
        dialog.showForResult(activity.supportFragmentManager, "connecting").subscribe({}, {}, { closed = true })
        activity.supportFragmentManager.executePendingTransactions()
        // held before its start: there its step list checks its adapter through a hidden method name (EntriesObserver)
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(dialog, Lifecycle.State.STARTED).commitNow()
        // The activity moves to started while the dialog stays capped at STARTED by the
        // transaction above.
        controller.start()
        // Running the main looper lets the dialog show its toast and dismiss itself, which the
        // asserts below expect.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.binding is WifiDialogConnectingBinding)
        // the network and the SSID go in under one hidden key, so the SSID put last is what it reads back
        assertNull(dialog.connectionHolder.value.get())
        // The toast is how the dialog says no network was found.
        assertNotNull(ShadowToast.getLatestToast())
        assertTrue(closed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("connecting"))
    }

    /**
     * Opens the dialog under the tag "connecting", adds each emitted result to results, and runs
     * pending transactions so the dialog is attached before callers reach its view model.
     */
    private fun connectingDialog(activity: AppCompatActivity, network: WifiInfo2, results: MutableList<Int>): ConnectingDialogFragment {
        val dialog = ConnectingDialogFragment.newInstance(network, "")
        dialog.showForResult(activity.supportFragmentManager, "connecting").subscribe { results.add(it) }
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    @Test
    fun aSecondConnectingDialogUnderTheShownOnesTagAnswersZeroAtOnceAndCompletes() {
        val activity = createdActivity()
        val network = WifiInfo2("Cafe", "aa:00", -60, false, true, "[ESS]")
        connectingDialog(activity, network, mutableListOf())
        val results = mutableListOf<Int>()
        var completed = false
        // The first dialog is still shown under the same tag.
        ConnectingDialogFragment.newInstance(network, "").showForResult(activity.supportFragmentManager, "connecting")
            .subscribe({ results.add(it) }, {}, { completed = true })
        // The answer 0 and the completion both arrive during subscribe, with no looper run, so
        // they are checked at once.
        assertEquals(listOf(0), results)
        assertTrue(completed)
    }

    @Test
    fun connectingGivesUpAtTheTimeoutAndMarksTheLastStepFailed() {
        val activity = createdActivity()
        val results = mutableListOf<Int>()
        val dialog = connectingDialog(activity, WifiInfo2("Cafe", "aa:00", -60, false, true, "[ESS]"), results)
        val model = dialog.dialogViewModel
        val progress = mutableListOf<Float>()
        model.progress.observeForever { progress.add(it) }

        // The timeout step is invoked directly with 2500 ms instead of waiting for the dialog to
        // start it. runBlocking returns only when the suspending call ends.
        runBlocking { ConnectTimeoutLambda(model, 2500L, dialog)() }
        shadowOf(Looper.getMainLooper()).idle()

        // Results are NetworkState ordinals, so the timeout must emit exactly
        // ERROR_TIMEOUT.ordinal.
        assertEquals(listOf(NetworkState.ERROR_TIMEOUT.ordinal), results)
        assertTrue("progress grows below 100 %: $progress", progress.isNotEmpty() && progress == progress.sorted() && progress.last() < 100f)
        // The step of type 3 is the last one. Priority 2 marks it failed, while the broadcast test
        // below expects 3 when it ends done.
        assertEquals(2, model.entries()!!.single { it.type == 3 }.priority)
        assertNull(activity.supportFragmentManager.findFragmentByTag("connecting"))
    }

    @Test
    fun aConnectedBroadcastEndsTheDialogByTheNetworkTheDeviceIsOn() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The device is made to be on WiFi, and the next lines name the current network "Cafe";
        // the dialog compares this with the network it was opened for.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        val current = ShadowWifiInfo.newInstance()
        shadowOf(current).setSSID("Cafe")
        shadowOf((app.getSystemService(Context.WIFI_SERVICE) as WifiManager)).setConnectionInfo(current)
        val connected = ConnectionStatus(NetworkState.CONNECTED, true, ConnectivityManager.TYPE_WIFI, "")

        fun endOf(network: WifiInfo2): Pair<List<Int>, Int> {
            val results = mutableListOf<Int>()
            val dialog = connectingDialog(createdActivity(), network, results)
            // what createBinding reads from the shared holder (its keys are hidden)
            dialog.connectionHolder.value.set(network)
            // The status is fed straight to the dialog's observer instead of going through a
            // broadcast.
            NetworkStateObserver<ConnectionStatus?>(dialog).onChanged(connected)
            shadowOf(Looper.getMainLooper()).idle()
            return results to dialog.dialogViewModel.entries()!!.single { it.type == 3 }.priority
        }

        // on the network asked for: connected (result 2, as the password sheet and the detail page read it), last step done
        assertEquals(listOf(2) to 3, endOf(WifiInfo2("Cafe", "aa:00", -60, false, true, "[ESS]")))
        // on another one: the connection is refused
        assertEquals(listOf(NetworkState.ERROR_AUTHENTICATING.ordinal) to 2, endOf(WifiInfo2("Street", "dd:00", -70, false, true, "[ESS]")))
    }
}
