/*
 * Shows a full-screen, non-cancelable dialog asking about location access and hands the user's
 * choice to the constructor callback. onCreate applies the full-screen style, onCreateDialog shuts
 * off cancel paths, and onCreateView inflates the binding, wires both buttons to onClick and logs
 * a navigation event. Each button calls the callback once, false for cancel and true for open,
 * then dismisses.
 */
package app.location.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.console.report.EventDispatcher
import app.databinding.FragmentPermissionDialogBinding
import androidx.fragment.app.DialogFragment

class LocationPermissionDialog(private val btnActionCallback: (permission: Boolean) -> Unit) : DialogFragment(),
    View.OnClickListener {

    private lateinit var mBinding: FragmentPermissionDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With cancel and outside touches turned off and back consumed, the two buttons are the
        // only way to close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(BackKeyListener)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onClick compares against these binding views, so mBinding must be set before any click
        // arrives.
        mBinding = FragmentPermissionDialogBinding.inflate(inflater, container, false)
        mBinding.btnCancel.setOnClickListener(this)
        mBinding.btnOpen.setOnClickListener(this)

        EventDispatcher.onNavigate(("Z_locate_req"))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Consumes the back key so the dialog can only be closed through its buttons
    object BackKeyListener : DialogInterface.OnKeyListener {

        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true marks back as handled and suppresses it; any other key returns false
            // and keeps default handling.
            return keyCode == KeyEvent.KEYCODE_BACK

        }

    }

    override fun onClick(v: View?) {
        // The callback runs before dismissal, and a click from any view other than the two buttons
        // does nothing.
        if (v == mBinding.btnCancel) {
            btnActionCallback.invoke(false)
            dismissAllowingStateLoss()
        } else if (v == mBinding.btnOpen) {
            btnActionCallback.invoke(true)
            EventDispatcher.onNavigate("Z_guide_location_open_click")
            dismissAllowingStateLoss()
        }
    }


}
