/*
 * Turns device state and Wi-Fi scan data into a list the UI observes, and handles taps on that
 * list. updateResults publishes either one status marker (no location permission, location off,
 * Wi-Fi off, empty scan), checked in that order, or the scanned WifiInfo2 entries. startScan tests
 * the same conditions first: when one fails it falls back to updateResults(null) and clears
 * scanning; otherwise it asks the repository to load networks inside a coroutine started through
 * AppProxy. requestLocationScan ends in startScan once permission is known to be granted.
 * handleItemClick acts on known item types and forwards all other types to ScenesManager.
 */
package app.wifi.viewmodel

import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.vellafen.sceneslib.manager.network.WifiState
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ad.model.AdSlotKey
import androidx.core.util.Consumer as AdEventConsumer
import app.ads.core.manager.AdManager
import app.config.model2.ParcelableState as ParseResult
import app.context.AppContext
import app.console.report.AppProxy
import app.device2.PermissionHelper
import app.device2.WifiHelper
import app.junk.permission.PermissionResultHandler
import system.DebugLog
import app.network.dialog.WifiPasswordDialog
import app.network.receiver.NetworkData
import app.network.receiver.WifiInfo2
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as TextDecoder
import app.router.RouterUtil
import app.sdk.EventReporter
import app.sdk.SdkConfig
import app.toast.ToastUtil
import app.ui.mvvm.base.BaseViewModel
import app.junk.permission.AppLog
import ui.ClickHandler
import app.wifi.router.DialogDefaults
import ui.NoopIntLambdaTwo
import ui.SheetLauncher
import app.wifi.router.WifiRouteExtras
import app.storage.files.Preferences as SharedStore
import wifi.data.WifiRepository
import java.util.ArrayList

/**
 * resultList and scanning are LiveData the UI observes; both are written through value, so these
 * methods must run on the main thread.
 */
class WifiViewModel(
    val repository: WifiRepository
) : BaseViewModel() {

    // 结果列表
    val resultList = MutableLiveData<List<Any>>()

    // 扫描状态
    val scanning = MutableLiveData<Boolean>()

    /**
     * 更新Wifi列表
     * @param wfInfoList WifiInfo2 列表
     */
    fun updateResults(wfInfoList: MutableList<WifiInfo2>?) {
        // Exactly one status marker or the whole network list ends up in results. With permission
        // granted but location off, for example, the result is [TYPE_LOCATION_DISABLE] even if
        // wfInfoList holds networks.
        val results: MutableList<Any> = ArrayList()
        if (!PermissionHelper.hasLocationPermission()) {
            // 当前没有定位权限
            results.add(WifiState.TYPE_LOCATION_PERMISSION)
        } else if (!PermissionHelper.isLocationEnabled()) {
            // 定位开关未打开
            results.add(WifiState.TYPE_LOCATION_DISABLE)
        } else {
            if (!WifiHelper.isWifiEnabled()) {
                // WiFi开关未打开
                results.add(WifiState.TYPE_WIFI_DISABLED)
            } else if (wfInfoList.isNullOrEmpty()) {
                // wifi列表为空
                results.add(WifiState.TYPE_SCAN_EMPTY)
            } else {
                // The entries are copied into a new list, so the published value is not the
                // caller's list object.
                results.addAll(wfInfoList)
            }
        }
        // Each call replaces the whole value, so observers receive a complete snapshot rather than
        // incremental changes.
        resultList.value = results
    }

    fun startScan() {
        // isAccess becomes true only when permission, location service and Wi-Fi are all
        // available. These are the conditions under which updateResults would show real entries
        // instead of a marker.
        var isAccess = false
        if (PermissionHelper.hasLocationPermission() && PermissionHelper.isLocationEnabled()) {
            if (WifiHelper.isWifiEnabled()) {
                isAccess = true
            }
        }
        AppLog.logInfo(
            ByteStringDecoder.decode(byteArrayOf(), 199),
            ByteStringDecoder.decode(byteArrayOf(), 93) + isAccess
        )
        if (isAccess) {
            // The load runs in a coroutine tied to this view model. Its result is only logged, and
            // resultList is not set in this branch.
            AppProxy.launch(this) {
                val success = repository.loadWifiInfoList()
                AppLog.logInfo(
                    TextDecoder.decode(byteArrayOf(), 204),
                    TextDecoder.decode(byteArrayOf(), 138) + success
                )
                if (!isAccess) {
                    scanning.value = false
                }
            }
        } else {
            // Passing null lets updateResults choose the marker. Because isAccess is false, one of
            // its first three checks must fail here, so the empty-scan marker is never chosen.
            updateResults(null)
            scanning.value = false
        }
    }

    /* *
     * 处理列表条目点击
     * 返回 true 说明已处理，false 时交给 ScenesManager 处理
     * */
    fun handleItemClick(
        env: FragmentActivity,
        info: ParseResult,
        wfInfo: WifiInfo2? = null
    ): Boolean {
        // isNeedUpgrade starts true and only the else branch clears it, so it means the tap was
        // handled here, for types 1005 to 1009.
        var isNeedUpgrade = true
        // Types 1005 to 1007 report an event before the second when performs their action.
        when (info.type) {
            1005 -> EventReporter.report(TextDecoder.decode(byteArrayOf(), 145))
            1006 -> EventReporter.report(TextDecoder.decode(byteArrayOf(), 187))
            1007 -> EventReporter.report(TextDecoder.decode(byteArrayOf(), 182))
        }
        when (info.type) {
            // This action needs a network. Without wfInfo a toast is shown; with it, the route
            // opens carrying the network in WifiRouteExtras.
            1005 -> {
                if (wfInfo == null) {
                    ToastUtil.show(TextDecoder.decode(byteArrayOf(), 150))
                } else {
                    RouterUtil.navigateTo(
                        env,
                        ByteStringDecoder.decode(byteArrayOf(), 208),
                        WifiRouteExtras(wfInfo)
                    )
                }
            }
            1006 -> {
                val onConnect: (WifiInfo2) -> Unit = { _ ->
                    AppProxy.launch(this) { }
                }
                if (wfInfo == null) {
                    ToastUtil.show(TextDecoder.decode(byteArrayOf(), 178))
                } else {
                    // The dialog message embeds the network's ssid. The negative button is wired
                    // to ClickHandler with onConnect and the same network.
                    val dialog = WifiPasswordDialog()
                    dialog.title = TextDecoder.decode(byteArrayOf(), 20)
                    dialog.setMessage(
                        TextDecoder.decode(byteArrayOf(), 204) + wfInfo.ssid
                                + ByteStringDecoder.decode(byteArrayOf(), 212)
                    )
                    dialog.setPositiveText(DialogDefaults.POSITIVE_TEXT)
                    dialog.setNegativeButton(
                        TextDecoder.decode(byteArrayOf(), 11),
                        ClickHandler(onConnect, wfInfo)
                    )
                    // The dialog's result stream is subscribed with NoopIntLambdaTwo as the onNext
                    // handler.
                    dialog.showForResult(
                        env.supportFragmentManager,
                        TextDecoder.decode(byteArrayOf(), 238)
                    )
                        .subscribeBy(onNext = NoopIntLambdaTwo)
                }
            }
            1007 -> {
                AppLog.logInfo(
                    ByteStringDecoder.decode(byteArrayOf(), 6),
                    TextDecoder.decode(byteArrayOf(), 59)
                )
                AppProxy.launch(this) { }
            }
            1008 -> {
                // wfInfo is passed on even when it is null.
                SheetLauncher.show(env, wfInfo)
            }
            1009 -> WifiHelper.openWifiSettings()
            else -> isNeedUpgrade = false
        }
        AppLog.logInfo(
            TextDecoder.decode(byteArrayOf(), 208),
            ByteStringDecoder.decode(byteArrayOf(), 200) + isNeedUpgrade
        )
        // An unknown type, such as 1010, leaves isNeedUpgrade false. The raw type is forwarded to
        // ScenesManager and the method returns false.
        if (!isNeedUpgrade) {
            ScenesManager.getInstance().navigate(env, info.type)
        }
        return isNeedUpgrade
    }

    fun showAdView(env: FragmentActivity, pageTag: String, adFrame: ViewGroup) {
        // AdManager loads into adFrame under pageTag, and StateConsumer receives the ad's status
        // updates.
        AdManager.getInstance().loadAdInto(pageTag, adFrame, env, StateConsumer)
    }

    /**
     * 请求位置权限
     */
    fun requestLocationScan(env: FragmentActivity) {
        AppLog.logInfo(
            TextDecoder.decode(byteArrayOf(), 44),
            TextDecoder.decode(byteArrayOf(), 231)
        )
        EventReporter.report(ByteStringDecoder.decode(byteArrayOf(), 59))
        // The same callback serves all three branches below. Only a true result refreshes
        // connection info and the network list on NetworkData and then calls startScan; false does
        // nothing.
        val onPermissionResult: (Boolean) -> Unit = { status ->
            if (status) {
                EventReporter.report(TextDecoder.decode(byteArrayOf(), 158))
                val manager = NetworkData.instance
                manager.loadConnectInfo()
                manager.loadWifiInfoList()
                startScan()
            }
        }
        // In limited mode with the stored flag set, the system permission check is skipped and the
        // callback runs as if permission were granted.
        if (SdkConfig.instance.isLimitedMode()
            && SharedStore.getBoolean(TextDecoder.decode(byteArrayOf(), 65), false)
        ) {
            onPermissionResult(true)
        } else if (ContextCompat.checkSelfPermission(
                AppContext.getContext(),
                ByteStringDecoder.decode(byteArrayOf(), 70)
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // A permission that is already granted goes straight to the callback without prompting
            // the user.
            onPermissionResult(true)
        } else {
            // Otherwise RxPermissions, bound to this activity, requests each permission, and
            // PermissionResultHandler passes the outcomes on to onPermissionResult.
            val rxPermissions = RxPermissions(env)
            DebugLog.log(TextDecoder.decode(byteArrayOf(), 132), env.toString())
            val permissions = arrayOf<String>()
            rxPermissions.requestEach(*permissions)
                .subscribe(PermissionResultHandler(onPermissionResult, env))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Runs once when the companion object is initialized; the decoded value is discarded.
         */
        init {
            ByteStringDecoder.decode(byteArrayOf(), 178)
        }
    }

    // 按广告状态上报事件
    object StateConsumer : AdEventConsumer<AdSlotKey<app.ad.entry.AdConfig>> {
        /**
         * Only status ordinals 3 and 4 produce an event report; every other status is ignored.
         */
        override fun accept(adSlotKey: AdSlotKey<app.ad.entry.AdConfig>) {
            when (adSlotKey.status.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    var i = 11
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 155).toByte()
                    EventReporter.report(String(bytes))
                }
                4 -> {
                    val bytes = byteArrayOf()
                    var i = 12
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 7).toByte()
                    EventReporter.report(String(bytes))
                }
            }
        }
    }

}
