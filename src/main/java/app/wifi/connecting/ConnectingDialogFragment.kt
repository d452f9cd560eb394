/*
 * Runs a Wi-Fi connection attempt in a dialog for one network state and SSID. newInstance puts
 * both into the process-wide ServiceHolder, and createBinding reads them back into
 * connectionHolder and ssid and inflates the layout. onActivityCreated relies on that: it uses the
 * stored state and the lateinit binding. With a state present it starts a connecting task and a
 * timeout task in the fragment-scoped ConnectingViewModel, otherwise it shows a toast and
 * dismisses. In both cases it then wires that ViewModel's items, changed ids and progress, plus
 * global network events, to observer classes that receive this fragment.
 */
package app.wifi.connecting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.ext.launchTask
import app.toast.ToastKt
import app.network.receiver.NetworkData
import app.network.receiver.WifiInfo2 as NetworkState
import app.client.wifi.main.R
import app.tracking.EventTracker
import app.ui.binding.ProgressListBinding
import app.prefs.model.FieldHolder
import app.prefs.model.TypedEntry as ProgressItem
import app.wifi.viewmodel.WifiViewModel
import app.wifi.viewmodel.WifiViewModelFactory
import app.client.wifi.main.ui.list.ProgressItemBinder
import app.base.common.lib.dialog.BaseDialogFragment
import app.anim.observe.SingleEventObserver as ScannerObserver
import app.base.common.core.service.holder.ServiceHolder
import support.text.StringDecoder as StringCipher
import com.drakeet.multitype.MultiTypeAdapter as MediaAdapter
import support.text.StringDecoder as TextDecoder

class ConnectingDialogFragment : BaseDialogFragment() {

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 216)
        }

        // Arguments are handed over through the shared holder, not the fragment arguments.
        fun newInstance(networkState: NetworkState, ssid: String): ConnectingDialogFragment {
            // Creates the shared holder on first use so the non-null assertion below holds.
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = ServiceHolder()
            }
            val holder = ServiceHolder.instance!!
            holder.put(TextDecoder.decode(byteArrayOf(), 145), networkState)
            holder.put(TextDecoder.decode(byteArrayOf(), 12), ssid)
            // The fragment carries no argument bundle, so a second newInstance call before
            // createBinding runs overwrites the values the first fragment will read.
            return ConnectingDialogFragment()
        }
    }

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity.
     */
    val mainViewModel: WifiViewModel by lazy {
        ViewModelProvider(requireActivity(), WifiViewModelFactory()).get(WifiViewModel::class.java) }

    /**
     * Scoped to this fragment, so the connect and timeout jobs live in the fragment's own
     * ViewModelStore.
     */
    internal val dialogViewModel: ConnectingViewModel by lazy { ViewModelProvider(this, ConnectingViewModelFactory()).get(ConnectingViewModel::class.java) }
    /**
     * Built on first access with one binder, for ProgressItem rows.
     */
    val stateViewModel: MediaAdapter by lazy {
        val adapter = MediaAdapter()
        adapter.register(ProgressItem::class, ProgressItemBinder())
        adapter
    }

    /**
     * Its value stays null when createBinding finds no network state under its key.
     */
    var connectionHolder: FieldHolder = FieldHolder()
    /**
     * Stays empty when the holder has no String under the key.
     */
    var ssid: String = ""

    lateinit var binding: ProgressListBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val state = connectionHolder.value.get()
        if (null == state) {
            ToastKt.show(TextDecoder.decode(byteArrayOf(), 119))
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // after state has been saved.
            dismissAllowingStateLoss()
        } else {
            val connectViewModel = dialogViewModel
            val currentSsid = ssid
            EventTracker.trackEvent(TextDecoder.decode(byteArrayOf(), 217), StringCipher.decode(byteArrayOf(), 98))
            connectViewModel.launchTask {
                connecting(connectViewModel, state, currentSsid, this@ConnectingDialogFragment)
            }

            // Restart the 30 second connection timeout.
            val timeoutViewModel = dialogViewModel
            // Cancelling any earlier job first means a repeated call leaves only one timer
            // running, here 30000 ms.
            timeoutViewModel.timeoutJob?.cancel()
            timeoutViewModel.timeoutJob = timeoutViewModel.launchTask {
                ConnectTimeoutLambda(timeoutViewModel, 30000L, this@ConnectingDialogFragment)()
            }
        }
        // These observers are registered even on the dismiss path above.
        dialogViewModel.items.observe(this, EntriesObserver(this))
        dialogViewModel.changedIds.observe(this, ChangedIdObserver(this))
        dialogViewModel.progress.observe(this, ProgressObserver(this))

        val networkEvents = NetworkData.instance.networkEvents
        val networkObserver = NetworkStateObserver<app.network.receiver.ConnectionStatus?>(this)
        networkEvents.observe(this, ScannerObserver(networkObserver))
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(linearLayoutManager)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the dialog no longer cancel it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder()
        }
        val holder = ServiceHolder.instance!!
        val networkKey = TextDecoder.decode(byteArrayOf(), 244)
        // The safe cast yields null when the entry is missing or of another type, which sends
        // onActivityCreated down the toast path.
        connectionHolder.value.set(holder.get(networkKey) as? NetworkState)
        val ssidKey = StringCipher.decode(byteArrayOf(), 156)
        ssid = (holder.get(ssidKey) as? String) ?: ""

        // Assigns the lateinit binding that onActivityCreated later uses for the RecyclerView.
        binding = DataBindingUtil.inflate(inflater, R.layout.wifi_dialog_connecting, container, false)
        binding.setState(connectionHolder)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun updateConnectState(state: Int) = dispatchButtonClick(state)
}
