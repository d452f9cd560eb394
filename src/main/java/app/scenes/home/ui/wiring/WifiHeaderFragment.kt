/*
 * Shows the current network connection at the top of a Wi‑Fi screen, with action buttons whose
 * labels and click behaviour follow one chain of checks: location permission, then location
 * service, then the Wi‑Fi switch, then the connection state. Connection updates arrive as LiveData
 * from the shared network state manager, which onResume reloads, and each update sets the title,
 * subtitle and button texts together. A second LiveData, from an activity-scoped view model, feeds
 * header items into a single-column RecyclerView. Both view models come from the activity, so
 * their state outlives this fragment and is shared with other fragments of that activity.
 */
package app.scenes.home.ui.wiring

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.vellafen.baselib.view.anim.ZoomAnimator
import com.vellafen.sceneslib.manager.network.ConnectInfo
import app.platform.os.version.AliasName
import app.device2.PermissionHelper
import app.device2.WifiHelper
import app.scenes.base.device.WifiStateHolder
import app.ui.mvvm.single.BaseBindingFragment
import app.scenes.base.mvvm.core.BaseViewModel
import app.scenes.common.ext.setDebouncedClickAction
import app.guide.overlay.LottieOverlay
import app.scenes.home.ui.R
import app.scenes.home.ui.databinding.WifiHeaderBinding
import app.home.menu.adapter.MenuHeaderAdapter
import app.network.receiver.NetworkStateManagerProvider
import app.config.model2.ParcelableState
import system.DebugLog
import app.scenes.wifi.feature.viewmodel.connect.LocationScanBlock
import app.scenes.wifi.feature.viewmodel.connect.WifiSwitchBlock
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import support.text.StringDecoder
import app.core.bridge.call.CallBridge as ReflectHelper
import app.widget.adapter.MediaAdapter
import support.text.StringDecoder as ByteStringDecoder

class WifiHeaderFragment : BaseBindingFragment<WifiHeaderBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }
    
    /**
     * The overlay's showAnimation(null) is first called once the settings button has been laid
     * out, and again in onDestroyView.
     */
    private val lazyAdapter: LottieOverlay by lazy {
        LottieOverlay()
    }

    /**
     * Activity-scoped, so the loop LiveData observed here is the same instance that other
     * fragments of the activity see; it is created on first access in initObserver.
     */
    private val lazyHeaderViewModel: ConnectingViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(ConnectingViewModel::class.java)
    }

    /**
     * Renders ParcelableState items through MenuHeaderAdapter, whose ViewCallback gets both this
     * fragment and the adapter itself (this inside apply); being lazy, one instance serves every
     * view the fragment creates.
     */
    private val lazyListAdapter: MediaAdapter by lazy {
        MediaAdapter().apply {
            registerItemType(
                ParcelableState::class,
                MenuHeaderAdapter(
                    callback = ViewCallback(
                        this@WifiHeaderFragment,
                        this
                    )
                )
            )
        }
    }

    override fun getLayoutId() = R.layout.wifi_fragment_wifi_header

    /**
     * The returned model becomes mModel, which initView casts to WifiViewModel, so the two types
     * must stay in step.
     */
    override fun getViewModel(): BaseViewModel = ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(
        WifiViewModel::class.java
    )

    override fun initObserver() {
        super.initObserver()
        // Observing with viewLifecycleOwner stops callbacks after the view is destroyed, which the
        // mBinding!! accesses below rely on.
        NetworkStateManagerProvider.getInstance().connectInfoState.observe(viewLifecycleOwner) { info: ConnectInfo ->
            DebugLog.log(
                ByteStringDecoder.decode(byteArrayOf(), 122),
                StringDecoder.decode(byteArrayOf(), 10) + info
            )
            // Branches on enum position: 0 shows the error state, 1 the SSID, 2 to 5 a per-type
            // label, and any other position the disconnected state; reordering the enum changes
            // which branch runs.
            when (info.networkType.ordinal) {
                0 -> {
                    showErrorState()
                    mBinding!!.connectState.setText(StringDecoder.decode(byteArrayOf(), 158))
                }

                1 -> {
                    showWifiInfo(info)
                    mBinding!!.connectState.setText(StringDecoder.decode(byteArrayOf(), 233))
                }

                2, 3, 4, 5 -> {
                    showConnectionLabel(info)
                    mBinding!!.connectState.setText(StringDecoder.decode(byteArrayOf(), 141))
                }

                else -> {
                    showDisconnected()
                    mBinding!!.connectState.setText(StringDecoder.decode(byteArrayOf(), 72))
                }
            }
            // 根据权限状态设置按钮文案：
            if (!PermissionHelper.hasLocationPermission()) {
                mBinding!!.scanButton.text = StringDecoder.decode(byteArrayOf(), 196)
                mBinding!!.settingsButton.text = StringDecoder.decode(byteArrayOf(), 121)
            } else if (!PermissionHelper.isLocationEnabled()) {
                mBinding!!.scanButton.text = StringDecoder.decode(byteArrayOf(), 202)
                mBinding!!.settingsButton.text = StringDecoder.decode(byteArrayOf(), 65)
            } else if (!WifiStateHolder.isWifiEnabled()) {
                mBinding!!.scanButton.text = ByteStringDecoder.decode(byteArrayOf(), 114)
                mBinding!!.settingsButton.text = ByteStringDecoder.decode(byteArrayOf(), 207)
            } else {
                // Reached only when permission, location service and Wi‑Fi are all on; these
                // checks come in the same order as the click handler in initView, so the labels
                // describe what a tap will do.
                if (info.networkType == ConnectInfo.NetworkType.NOT_CONNECTED) {
                    mBinding!!.scanButton.text = ByteStringDecoder.decode(byteArrayOf(), 149)
                    mBinding!!.settingsButton.text = ByteStringDecoder.decode(byteArrayOf(), 42)
                } else {
                    mBinding!!.scanButton.text = ByteStringDecoder.decode(byteArrayOf(), 224)
                    mBinding!!.settingsButton.text = StringDecoder.decode(byteArrayOf(), 241)
                }
            }
        }
        // 进入页面时：设置按钮轻微放大动画
        val target: View = mBinding!!.settingsButton
        val lifecycleOwner = viewLifecycleOwner
        val lifecycle = lifecycleOwner.lifecycle
        // Scales the settings button from 1 to 1.1 and back to 1, with the view lifecycle passed
        // to the animator.
        ZoomAnimator(
            lifecycle,
            target,
            1f,
            1.1f,
            1f
        ).start()
        // Each emission replaces the whole list with just primaryItems, so a null primaryItems
        // clears it: 3 rows followed by null leaves 0 rows.
        lazyHeaderViewModel.loop.observe(viewLifecycleOwner) {
            // The adapter is attached only when this call on the recycler view returns null;
            // otherwise the attached one is kept.
            if (ReflectHelper.invokeDecoded(byteArrayOf(), 165, mBinding!!.recyclerView) == null) {
                mBinding!!.recyclerView.adapter = getAdapter()
            }
            val mergedItems = mutableListOf<Any>()
            it.primaryItems?.let { primaryItems ->
                mergedItems.addAll(primaryItems)
            }
            val adapterList = getAdapter()
            adapterList.updateResults(mergedItems)
            // Rebinds every row after updateResults has taken the new list.
            adapterList.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // Each branch handles the first unmet condition, checked in the same order the observer
        // uses to label the buttons.
        setDebouncedClickAction(mBinding!!.settingsButton) { v: View ->
            val viewModel = mModel as WifiViewModel
            val activity = requireActivity()
            // 处理权限检测逻辑
            if (!PermissionHelper.hasLocationPermission()) {
                // 缺少定位权限：判断系统版本
                if (AliasName.isAndroidQ()) {
                    // When isAndroidQ is true, the location settings screen is opened and a
                    // LocationScanBlock is launched on the view model at once, without waiting for
                    // the user to return.
                    PermissionHelper.openLocationSettings()
                    WifiHelper.launchTask(viewModel, LocationScanBlock(null))
                } else {
                    viewModel.requestLocationScan(activity)
                }
            } else if (!PermissionHelper.isLocationEnabled()) {
                // 权限已开但定位服务关闭
                PermissionHelper.openAppSettings()
            } else if (!WifiStateHolder.isWifiEnabled()) {
                // WiFi未开启
                WifiHelper.launchTask(
                    viewModel,
                    WifiSwitchBlock(
                        viewModel,
                        null
                    )
                )
            } else {
                // With every condition met, the tap is passed to the view model as an item click
                // carrying a ParcelableState and a null third argument.
                viewModel.handleItemClick(
                    activity,
                    ParcelableState(
                        12
                    ),
                    null
                )
            }
        }
        // 检查布局是否已完成（已布局且未请求重新布局则直接执行动画）
        val childView = mBinding!!.settingsButton
        if (childView.isLaidOut && !childView.isLayoutRequested) {
            lazyAdapter.showAnimation(null)
        } else {
            childView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener first makes the animation start only on the first
                    // layout pass and not on every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    lazyAdapter.showAnimation(null)
                }
            })
        }
        // A grid with one span lays items out as a plain vertical list.
        mBinding!!.recyclerView.layoutManager = GridLayoutManager(context, 1)
    }


    /**
     * Used for the networkType at position 1: the title shows the SSID and the subtitle a fixed
     * text.
     */
    fun showWifiInfo(info: ConnectInfo) {
        mBinding!!.connectTitle.text = info.ssid
        mBinding!!.subtitle.text = StringDecoder.decode(byteArrayOf(), 83)
    }


    fun showDisconnected() {
        mBinding!!.connectTitle.setText(ByteStringDecoder.decode(byteArrayOf(), 67))
        mBinding!!.subtitle.setText(ByteStringDecoder.decode(byteArrayOf(), 252))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyAdapter.showAnimation(null)
    }

    override fun onResume() {
        super.onResume()
        // Calls load on every resume, so the connectInfoState observer from initObserver can get
        // fresh data, for example after returning from a settings screen.
        NetworkStateManagerProvider.getInstance().load()
    }


    fun showErrorState() {
        mBinding!!.connectTitle.setText(ByteStringDecoder.decode(byteArrayOf(), 85))
        mBinding!!.scanButton.setText(StringDecoder.decode(byteArrayOf(), 143))
        mBinding!!.subtitle.setText(ByteStringDecoder.decode(byteArrayOf(), 10))
    }

    /**
     * Sets only the title, so the subtitle keeps whatever the last state put there. The observer
     * calls this only for positions 2 to 5, so it never reaches the else branch.
     */
    fun showConnectionLabel(info: ConnectInfo) {
        val label: String?
        label = when (info.networkType.ordinal) {
            2 -> ByteStringDecoder.decode(byteArrayOf(), 75)
            3 -> StringDecoder.decode(byteArrayOf(), 120)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 96)
            5 -> StringDecoder.decode(byteArrayOf(), 222)
            else -> StringDecoder.decode(byteArrayOf(), 219)
        }
        mBinding!!.connectTitle.text = label
    }

    /**
     * Always returns the same lazily built adapter, so the observer's updates and the attached
     * adapter are the same object.
     */
    fun getAdapter(): MediaAdapter {
        return lazyListAdapter
    }

    override fun initData() {}
}
