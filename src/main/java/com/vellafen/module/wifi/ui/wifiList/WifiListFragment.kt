/*
 * A Wi-Fi screen that lists nearby networks and Wi-Fi status rows in a swipe-to-refresh
 * RecyclerView, reachable through its route path. Data flows from NetworkData's connected-Wi-Fi
 * LiveData through a MediatorLiveData into the view model's itemList, and from there into a
 * multi-type adapter. Taps on network rows open a menu dialog, a connecting dialog or a sheet,
 * depending on the row's state. Taps on status rows turn Wi-Fi on, open app settings or ask for a
 * location scan. The view model is shared at activity scope, and onResume and swipe-to-refresh
 * both ask for fresh data.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.ext.getAppResources
import app.ui.base2.BaseRecyclerAdapter
import app.ui.mvvm.base.BaseBindingFragment
import app.device2.PermissionHelper
import app.device2.WifiHelper
import com.app.base.util.launchTask
import com.app.module.wifi.R
import ui.SheetLauncher
import app.ui.binding.SwipeRecyclerBinding
import system.DebugLog
import app.wifi.adapter.WifiInfoAdapter
import app.wifi.adapter.WifiStateItemDelegate
import app.network.dialog.WifiMenuDialog
import app.wifi.connecting.ConnectingDialogFragment
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import app.network.receiver.NetworkData
import com.app.scenes.manager.network.WifiInfo
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.network.WifiState
import app.util.format.message.LogFormatter as DecodedAppender
import support.text.StringDecoder as ByteDecoder
import app.console.report.EventDispatcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import oo00ooOo.o0000O.o0OOOoo

@Route(path = "/wifi/fragment/wifi_list")
class WifiListFragment : BaseBindingFragment<SwipeRecyclerBinding, WifiViewModel>() {
    // 支持同时注册多个 泛型<ItemClass,ItemViewDelegate>
    internal val connectManager: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(WifiInfo::class, WifiInfoAdapter().apply {
                onItemClickListener = this@WifiListFragment.itemMoreListener
            })
            register(WifiState::class, WifiStateItemDelegate().apply {
                onItemClickListener = this@WifiListFragment.stateListener
            })
        }
    }

    /**
     * wifi列表点击
     */
    private val itemMoreListener =
        object : BaseRecyclerAdapter.OnItemClickListener<WifiInfo> {
            // Branches on the tapped view: the "more" icon always opens the menu dialog on the
            // parent fragment manager, and a tap anywhere else on the row follows the connection
            // logic below.
            override fun onItemClick(view: View, position: Int, item: WifiInfo) {
                if (view.id == R.id.item_wifi_info_more_iv) {
                    // The log tag and the message parts come from the decoding helpers rather than
                    // literals, and the builder is filled with the position before the item is
                    // appended.
                    val tag = ByteDecoder.decode(byteArrayOf(), 80)
                    val builder = StringBuilder()
                    DecodedAppender.appendDecoded(byteArrayOf(), 215, builder, position)
                    DebugLog.log(
                        tag,
                        builder.append(o0OOOoo.oOoOO0(byteArrayOf(), 36)).append(item).toString()
                    )
                    val wifiMenuDialog = WifiMenuDialog.newInstance(item)
                    wifiMenuDialog.rxShow(parentFragmentManager, o0OOOoo.oOoOO0(byteArrayOf(), 23))
                } else {
                    val tag = ByteDecoder.decode(byteArrayOf(), 199)
                    val builder = StringBuilder()
                    DecodedAppender.appendDecoded(byteArrayOf(), 166, builder, position)
                    DebugLog.log(
                        tag,
                        builder.append(o0OOOoo.oOoOO0(byteArrayOf(), 116)).append(item).toString()
                    )
                    val activity = requireActivity()
                    // Reports a navigation event whose name depends on whether the tapped network
                    // is the connected one.
                    if (item.connected) {
                        EventDispatcher.onNavigate(ByteDecoder.decode(byteArrayOf(), 81))
                    } else {
                        EventDispatcher.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 26))
                    }
                    // Connected networks get the menu dialog. Otherwise, saved networks or those
                    // with security type 1 go straight to the connecting dialog, and any other
                    // network opens the sheet launcher. For example, saved=false with type 1 still
                    // shows the connecting dialog.
                    if (item.connected) {
                        val logTag = ByteDecoder.decode(byteArrayOf(), 108)
                        val logMessage = ByteDecoder.decode(byteArrayOf(), 234)
                        DebugLog.logger.info(logTag + " " + logMessage)
                        val wifiMenuDialog = WifiMenuDialog.newInstance(item)
                        // Uses the activity's fragment manager, not the parent one used by the
                        // "more" icon path, and emissions from the show stream are ignored.
                        wifiMenuDialog.rxShow(
                            activity.supportFragmentManager,
                            ByteDecoder.decode(byteArrayOf(), 0)
                        ).subscribeBy(onNext = { })
                    } else {
                        if (item.saved || item.getSecurityType() == 1) {
                            DebugLog.log(
                                ByteDecoder.decode(byteArrayOf(), 67),
                                o0OOOoo.oOoOO0(byteArrayOf(), 196)
                            )
                            val connectingDialogFragment =
                                ConnectingDialogFragment.newInstance(item, "")
                            connectingDialogFragment.rxShow(
                                activity.supportFragmentManager,
                                o0OOOoo.oOoOO0(byteArrayOf(), 84)
                            ).subscribeBy(onNext = { })
                        } else {
                            DebugLog.log(
                                ByteDecoder.decode(byteArrayOf(), 185),
                                o0OOOoo.oOoOO0(byteArrayOf(), 61)
                            )
                            SheetLauncher.show(activity, item)
                        }
                    }
                }

            }

        }
    private val stateListener =
        object : BaseRecyclerAdapter.OnItemClickListener<WifiState> {
            override fun onItemClick(view: View, position: Int, item: WifiState) {
                DebugLog.log(
                    ByteDecoder.decode(byteArrayOf(), 235),
                    o0OOOoo.oOoOO0(byteArrayOf(), 98) + item
                )
                // Only NO_PERMISSION and LOCATION_NO_ENABLE get their own handling, while CLOSE,
                // UNKNOWN and every other state all just turn Wi-Fi on.
                when(item){
                    WifiState.CLOSE->{
                        WifiHelper.setWifiState(true)
                    }
                    WifiState.NO_PERMISSION->{
                        PermissionHelper.openAppSettings()
                    }
                    WifiState.LOCATION_NO_ENABLE->{
                        mModel.requestLocationScan(requireActivity())
                    }
                    WifiState.UNKNOWN->{
                        WifiHelper.setWifiState(true)
                    }
                    else->{
                        WifiHelper.setWifiState(true)
                    }
                }
            }
        }

    var lastRefreshTime =0L
    /**
     * Holds the coroutine that applies the latest list, so that a newer list can cancel a render
     * that is still pending.
     */
    var loadJob: Job? = null
    override fun getLayoutId(): Int {
        return R.layout.wifi_fragment_wifi_list
    }

    override fun getViewModel(): WifiViewModel {
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // it outlives recreation of this fragment's view.
        return ViewModelProvider(
            this@WifiListFragment.requireActivity(),
            WifiViewModelFactory()
        )[WifiViewModel::class.java]
    }

    override fun initData() {
        val activity = requireActivity()
        // decode the embedded string argument
        val bytes = byteArrayOf()
        // Runs from the last index down to 1 so that each byte is XORed with its predecessor
        // before that predecessor is itself changed.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor and is XORed with a fixed key instead.
        bytes[0] = (203 xor bytes[0].toInt()).toByte()
        val text = String(bytes, Charsets.UTF_8)
        // Hands the decoded text and the frame container to the view model for content loading.
        mModel.loadContent(activity, text, mBinding.frameLayout)
    }

    override fun initObserver() {
        super.initObserver()
        // Merges the connection-info and list sources into one signal. Every emission from either
        // source sets true, and the observer then reads the current values of both.
        val mediatorLiveData = MediatorLiveData<Boolean>()
        NetworkData.let { data ->
            mediatorLiveData.addSource(data.connectedWifi.connectInfoState) {
                mediatorLiveData.value = true
            }
            mediatorLiveData.addSource(data.connectedWifi.wifiInfoList) {
                // A list arriving marks loading as done, which in turn stops the refresh spinner
                // through the loading observer.
                mModel.loading.value = false
                mediatorLiveData.value = true
            }
        }
        mediatorLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                NetworkData.let { data ->
                    val connectInfoState = data.connectedWifi.connectInfoState.value
                    val wifiInfoList = data.connectedWifi.wifiInfoList.value
                    val model = mModel
                    DebugLog.log(
                        ByteDecoder.decode(byteArrayOf(), 121),
                        ByteDecoder.decode(byteArrayOf(), 204)
                    )
                    model.launchTask {
                        // Uses postValue because launchTask may run off the main thread, and
                        // orEmpty turns a null list into an empty one.
                        model.itemList.postValue(wifiInfoList.orEmpty())
                    }
                }
            }
        }
        //直接列表更新
        mModel.itemList.observe(viewLifecycleOwner, Observer { list ->
            loadJob?.cancel()
            // Because the previous job was cancelled just above, only the newest list is applied.
            // The adapter is attached on the first list rather than in initView.
            loadJob = scope.launch {
                val recyclerView = mBinding.recyclerView
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = connectManager
                }
                connectManager.items = list
                // Rebinds every row, because the whole item list is replaced at once.
                connectManager.notifyDataSetChanged()
            }
        })
        mModel.loading.observe(viewLifecycleOwner, Observer {
            // Any loading emission, true or false, hides the spinner.
            mBinding.refreshLayout.isRefreshing = false
        })
    }

    override fun initView() {
        // The light-status-bar flag needs API 23. Together, the flags lay content out behind the
        // status bar and draw its icons dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireActivity().window?.decorView?.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        mBinding.emptyState.frameLayout.setBackgroundResource(R.color.white)
        mBinding.emptyState.toolbar.apply {
            title = ByteDecoder.decode(byteArrayOf(), 145)
            setTitleTextColor(
                ResourcesCompat.getColor(getAppResources(), R.color.OpenColorTextBlack, null)
            )
            navigationIcon = getAppResources().getDrawable(R.drawable.wifi_icon_back_black, null)
            setNavigationOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    // Signals back navigation through the model's backEvent instead of popping the
                    // fragment directly.
                    mModel.backEvent.value = true
                }
            })
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.refreshLayout.setColorSchemeResources(R.color.WifiColorGreen)
        mBinding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A swipe starts a scan and reloads content. The spinner stays on until the
                // model's loading value emits.
                mModel.startScan()
                val activity = requireActivity()
                // decode the embedded string argument
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (203 xor bytes[0].toInt()).toByte()
                val text = String(bytes, Charsets.UTF_8)
                mModel.loadContent(
                    activity,
                    text,
                    mBinding.frameLayout
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        //界面恢复时尝试获取 WiFi 信息
        NetworkData.let {
            // Refreshing on resume shows the current connection and list after returning from
            // other screens, such as the system settings opened for permissions.
            it.connectedWifi.refreshConnectInfo()
            it.connectedWifi.refreshWifiList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
