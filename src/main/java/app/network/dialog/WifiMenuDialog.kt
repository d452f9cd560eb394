/*
 * Shows Wi-Fi management options for one network as a bottom dialog: newInstance puts the given
 * WifiInfo2 into the shared ServiceHolder, and onActivityCreated reads a WifiInfo2 back from that
 * holder, binds it to the layout and fills a four-column grid of MenuItem entries. Which entries
 * appear depends on the info's connected flag. Taps on entries go to a NetworkDialogCallback that
 * holds this dialog.
 */
package app.network.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.app.common.view.setDebouncedClickAction
import com.app.feature.wifi.R
import app.ui.binding.WifiBaseBinding
import com.app.feature.wifi.model.MenuItem
import app.wifi.adapter.WifiMenuAdapter
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import app.network.receiver.WifiInfo2
import com.base.core.ui.dialog.BaseDialogFragment
import com.base.core.ui.support.service.ServiceHolder
import com.base.core.ui.support.theme.NewsBinding
import com.drakeet.multitype.MultiTypeAdapter
import support.text.StringDecoder as ByteStringDecoder
import app.core.bridge.call.CallBridge as LogFormatter
import app.console.report.EventDispatcher
import support.text.StringDecoder as ByteUtil

/**
 * Wi-Fi 管理对话框
 * 根据 Wi-Fi 的连接状态显示对应的管理选项
 */
class WifiMenuDialog : BaseDialogFragment() {

    /**
     * Assigned only in createBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WifiBaseBinding
    /**
     * Scoped to the host activity, so fragments of that activity asking this provider for the same
     * class get the same WifiViewModel.
     */
    val viewModel: WifiViewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory())[WifiViewModel::class.java]
    }
    /**
     * Stays null when no WifiInfo2 is found, in which case the dialog dismisses itself.
     */
    var message: WifiInfo2? = null
    /**
     * Built once on first use; only MenuItem is registered, so the grid can render nothing else.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            val item = WifiMenuAdapter().apply {
                onItemClickListener = NetworkDialogCallback(this@WifiMenuDialog)
            }
            register(MenuItem::class, item)
        }
    }

    override fun getDialogTheme(): Int = NewsBinding.theme()

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 218))
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder()
        }
        ServiceHolder.instance!!
        // 读取 newInstance 时存入的 Wi-Fi 信息
        val key = ByteStringDecoder.decode(byteArrayOf(), 253)
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder()
        }
        val holder = ServiceHolder.instance!!
        // The safe cast turns both a missing value and a value of another type into null.
        message = holder.get(key) as? WifiInfo2

        if (message == null) {
            // Allows state loss, so dismissing does not throw if the host state is already saved.
            dismissAllowingStateLoss()
            return
        }
        binding.info = message
        // With four columns, the six connected entries fill one row plus two cells, and the three
        // disconnected entries fill part of one row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)

        binding.closeButton.setDebouncedClickAction {
            EventDispatcher.onNavigate(ByteUtil.decode(byteArrayOf(), 233))
            dismiss()
        }

        val data = arrayListOf<MenuItem>()
        if (message?.connected == true) {
            data.add(MenuItem(12))
            data.add(MenuItem(11))
            data.add(MenuItem(9))
            data.add(MenuItem(4))
            data.add(MenuItem(1005))
            data.add(MenuItem(1007))
        } else {
            data.add(MenuItem(1008))
            data.add(MenuItem(11))
            data.add(MenuItem(1005))
        }
        // The adapter is attached only when this call returns null; the items below are assigned
        // to the adapter either way.
        if (LogFormatter.invokeEncoded(byteArrayOf(), 159, binding.recyclerView) == null) {
            binding.recyclerView.adapter = adapter
        }
        adapter.items = data
        // The whole list is replaced, so a full refresh is used.
        adapter.notifyDataSetChanged()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = WifiBaseBinding.inflate(inflater, container, false).also {
        binding = it
    }

    override fun setupWindow(window: Window) {
        window.setWindowAnimations(R.style.WifiDialogBottom2Top)
    }

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The dialog is created without arguments, so the info is passed only through the shared
         * holder.
         */
        fun newInstance(wifiInfo: WifiInfo2): WifiMenuDialog {
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = ServiceHolder()
            }
            val holder = ServiceHolder.instance!!
            holder.put(ByteStringDecoder.decode(byteArrayOf(), 171), wifiInfo)
            return WifiMenuDialog()
        }

        init {
            // Runs once when the companion object is initialized; the result is discarded.
            ByteUtil.decode(byteArrayOf(), 5)
        }
    }
}
