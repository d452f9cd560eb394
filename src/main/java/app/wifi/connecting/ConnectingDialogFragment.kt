package app.wifi.connecting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.common.coroutines.launchTask
import app.toast.ToastKt
import app.network.receiver.NetworkData
import app.client.net.wifi.state.NetworkState
import app.client.wifi.main.R
import app.client.wifi.main.analytics.EventTracker
import app.ui.binding.ProgressListBinding
import app.prefs.model.FieldHolder
import app.client.wifi.main.model.ProgressItem
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import app.client.wifi.main.ui.list.ProgressItemBinder
import app.framework.core.android.fragment.BaseDialogFragment
import app.framework.core.android.livedata.observer.ScannerObserver
import app.framework.core.android.service.locator.ServiceHolder
import app.protect.strings.codec.impl.StringCipher
import app.widget.adapter.MediaAdapter
import guard.text.TextDecoder

class ConnectingDialogFragment : BaseDialogFragment() {

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 216)
        }

        // Arguments are handed over through the shared holder, not the fragment arguments.
        fun newInstance(networkState: NetworkState, ssid: String): ConnectingDialogFragment {
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = ServiceHolder()
            }
            val holder = ServiceHolder.instance!!
            holder.setObject(TextDecoder.decode(byteArrayOf(), 145), networkState)
            holder.setObject(TextDecoder.decode(byteArrayOf(), 12), ssid)
            return ConnectingDialogFragment()
        }
    }

    val mainViewModel: WifiViewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiViewModel::class.java) }

    val dialogViewModel: DialogViewModel by lazy { ViewModelProvider(this, DialogViewModelFactory()).get(DialogViewModel::class.java) }
    val stateViewModel: MediaAdapter by lazy {
        val adapter = MediaAdapter()
        adapter.register(ProgressItem::class, ProgressItemBinder())
        adapter
    }

    var connectionHolder: FieldHolder = FieldHolder()
    var ssid: String = ""

    lateinit var binding: ProgressListBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val state = connectionHolder.network.get()
        if (null == state) {
            ToastKt.show(TextDecoder.decode(byteArrayOf(), 119))
            dismissAllowingStateLoss()
        } else {
            val connectViewModel = dialogViewModel
            val currentSsid = ssid
            EventTracker.track(TextDecoder.decode(byteArrayOf(), 217), StringCipher.decode(byteArrayOf(), 98))
            connectViewModel.launchTask {
                connectViewModel.connect(this@ConnectingDialogFragment, state, currentSsid)
            }

            // Restart the 30 second connection timeout.
            val timeoutViewModel = dialogViewModel
            timeoutViewModel.timeoutJob?.cancel()
            timeoutViewModel.timeoutJob = timeoutViewModel.launchTask {
                timeoutViewModel.awaitTimeout(30000L, this@ConnectingDialogFragment)
            }
        }
        dialogViewModel.connectState.observe(this, ConnectStateObserver(this))
        dialogViewModel.connectResult.observe(this, ConnectResultObserver(this))
        dialogViewModel.progressItems.observe(this, ProgressObserver(this))

        val networkEvents = NetworkData.getInstance().networkEvents
        val networkObserver = NetworkEventObserver(this)
        networkEvents.observe(this, ScannerObserver(networkObserver))
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(linearLayoutManager)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder()
        }
        val holder = ServiceHolder.instance!!
        val networkKey = TextDecoder.decode(byteArrayOf(), 244)
        connectionHolder.network.set(holder.getObject(networkKey) as? NetworkState)
        val ssidKey = StringCipher.decode(byteArrayOf(), 156)
        ssid = (holder.getObject(ssidKey) as? String) ?: ""

        binding = DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_connecting, container, false)
        binding.setHolder(connectionHolder)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
