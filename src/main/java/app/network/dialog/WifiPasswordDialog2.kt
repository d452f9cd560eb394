/*
 * A Wi-Fi password dialog that gets its network through the shared ServiceHolder rather than
 * through fragment arguments. newInstance stores the network under a decoded key, and
 * onActivityCreated reads it back under another decoded key. If nothing usable comes back, the
 * dialog dismisses itself; otherwise it binds itself to the layout and attaches click and text
 * listeners. onResume schedules focus and the soft keyboard on the handler, and onPause cancels
 * that task.
 */
package app.network.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.base.common.lib.dialog.BaseDialogFragment
import app.base.common.core.service.holder.ServiceHolder
import support.text.StringDecoder as ByteStringDecoder
import app.core.bridge.call.CallBridge as ViewVisibilityHelper
import app.console.report.EventDispatcher
import app.network.check.click.setDebouncedClickAction
import app.context.getApplication
import app.network.receiver.WifiInfo2
import app.network.wifi.connect.AppResources
import app.ui.binding.WifiDialogInputPasswordBinding
import system.ToggleKeyboardReceiver
import support.text.StringDecoder as StringCipher

class WifiPasswordDialog2 : BaseDialogFragment() {

    /**
     * Holds the network read from the holder; null here leads to immediate dismissal.
     */
    var wifiNetwork = ObservableField<WifiInfo2>()
    /**
     * Assigned in createBinding; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WifiDialogInputPasswordBinding
    /**
     * Carries only the delayed keyboard task, so clearing everything on it in onPause is enough.
     */
    val handler = Handler()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Create the shared service holder on first use.
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder(null)
        }
        val serviceKey = ByteStringDecoder.decode(byteArrayOf(), 53)
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = ServiceHolder(null)
        }
        val holder = ServiceHolder.instance!!
        val service = holder.get(serviceKey)
        // A missing entry or an entry of another type both become null through the safe cast, so
        // both cases dismiss.
        val network = service as? WifiInfo2
        wifiNetwork.set(network)
        if (wifiNetwork.get() == null) {
            // Allowing state loss avoids an IllegalStateException if the host has already saved
            // its state.
            this.dismissAllowingStateLoss()
        } else {
            EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 179))
            binding.setDialog(this)
            // The positive button starts disabled.
            binding.positiveButton.setEnabled(false)
            ViewVisibilityHelper.applyVisibility(
                byteArrayOf(),
                70,
                binding.errorText,
                8
            )
            setDebouncedClickAction(
                binding.visibilityToggle,
                PasswordVisibilityToggle(this)
            )
            binding.passwordInput.addTextChangedListener(PasswordTextWatcher(this))
            setDebouncedClickAction(
                binding.negativeButton,
                DismissClickListener(this)
            )
            setDebouncedClickAction(
                binding.positiveButton,
                WifiPasswordClickListener(this)
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // An outside touch will not cancel, so the dialog closes only through its own actions or
        // back.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onPause() {
        super.onPause()
        // Drops the pending focus task so it cannot touch the input after the dialog is paused.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The task runs 500 ms after resume unless onPause removes it first.
        handler.postDelayed({
            val passwordInput = binding.passwordInput
            val inputMethodManager = getApplication().getSystemService(
                StringCipher.decode(byteArrayOf(), 8)
            ) as InputMethodManager
            passwordInput.setFocusable(true)
            passwordInput.setFocusableInTouchMode(true)
            passwordInput.requestFocus()
            inputMethodManager.showSoftInput(passwordInput, 0, ToggleKeyboardReceiver(Handler()))
            inputMethodManager.toggleSoftInput(2, 1)
        }, 500L)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false because the dialog, not the inflater, attaches the view.
        this.binding = DataBindingUtil.inflate(
            inflater,
            AppResources.wifi_dialog_input_password,
            container,
            false
        )
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        init {
            StringCipher.decode(byteArrayOf(), 203)
        }

        /**
         * The returned fragment carries no arguments, so the holder entry is its only source for
         * the network.
         */
        fun newInstance(wifiNetwork: WifiInfo2): WifiPasswordDialog2 {
            if (ServiceHolder.instance == null) {
                ServiceHolder.instance = ServiceHolder(null)
            }
            val holder = ServiceHolder.instance!!
            holder.put(ByteStringDecoder.decode(byteArrayOf(), 229), wifiNetwork)
            return WifiPasswordDialog2()
        }

    }

}
