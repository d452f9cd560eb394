package com.vellafen.module.wifi.ui.wifiList

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.base.common.lib.dialog.BaseDialogFragment
import app.network.receiver.NetworkData
import app.network.receiver.WifiInfo2
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.updateResults
import io.reactivex.rxjava3.core.Observable
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/*
 * The Wi-Fi list page's names for what WifiViewModel holds: the rows it shows (itemList: a network
 * list set there goes through updateResults, which puts a state row in place of the networks when
 * the location permission, location service or Wi-Fi is off, or the scan is empty), whether a scan
 * runs (loading), the page's ad frame (loadContent) and leaving the page (backEvent).
 */

private val shownLists = WeakHashMap<WifiViewModel, MutableLiveData<List<Any>>>()

/** Rows of the list: the networks set here, or the state row that stands for them. */
val WifiViewModel.itemList: MutableLiveData<List<Any>>
    get() = synchronized(shownLists) { shownLists.getOrPut(this) { ShownRows(this) } }

private class ShownRows(model: WifiViewModel) : MutableLiveData<List<Any>>() {
    private val modelRef = WeakReference(model)

    override fun setValue(value: List<Any>?) {
        val model = modelRef.get() ?: return
        model.updateResults(value?.filterIsInstance<WifiInfo2>())
        super.setValue(model.resultList.value)
    }
}

val WifiViewModel.loading: MutableLiveData<Boolean> get() = scanning

val WifiViewModel.backEvent: MutableLiveData<Boolean> get() = finishEvent

fun WifiViewModel.loadContent(activity: FragmentActivity, pageTag: String, adFrame: ViewGroup) =
    showAdView(activity, pageTag, adFrame)

val WifiListFragment.scope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

/** Shows the dialog and emits the button pressed in it. */
fun BaseDialogFragment.rxShow(manager: FragmentManager, tag: String?): Observable<Int> = showForResult(manager, tag)

/** The app-wide network state: connection, Wi-Fi switch and scanned networks. */
val NetworkData.Companion.connectedWifi: NetworkData get() = instance

/** Reads the current connection again. */
fun NetworkData.refreshConnectInfo() = loadConnectInfo()

/** Reads the scanned networks again. */
fun NetworkData.refreshWifiList() = loadWifiInfoList()
