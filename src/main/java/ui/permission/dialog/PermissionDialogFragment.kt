/*
 * Permission prompt dialog sized at 311 by 361 density-independent pixels. newInstance puts the
 * permission and message into the fragment arguments. show keeps the permission name, records it
 * with the message in PreferenceWriter, and displays the dialog. createView fills the title and
 * message views from arguments and attaches the confirm and dismiss handlers, which read
 * permissionName, so show must run before a button is pressed.
 */
package ui.permission.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.library.core.dialog.BaseDialogFragment
import app.base.library.core.common.view.adcontroller.BaseAdAdapter
import app.base.library.core.common.component.AppComponentHolder
import app.client.scenes.databinding.PermissionDialogBinding
import androidx.fragment.app.FragmentManager
import mmkv.store.PreferenceWriter

class PermissionDialogFragment : BaseDialogFragment() {
    lateinit var binding: PermissionDialogBinding

    /**
     * Empty until show sets it; the click handlers use it as the PreferenceWriter key.
     */
    var permissionName: String? = ""

    companion object {
        init {
            // results are unused
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 146)
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 143)
        }

        /**
         * The strings are stored in arguments, which outlive fragment recreation; permissionName
         * is not set here, only by show.
         */
        fun newInstance(permission: String, message: String): PermissionDialogFragment {
            val args = Bundle()
            args.putString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 255), permission)
            args.putString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 240), message)
            val fragment = PermissionDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun getWidth(): Int {
        val resources = AppComponentHolder.baseAppComponent.application().resources
        // Converts 311 dp to pixels using the returned object's density, rounding to nearest: at
        // density 2.0, 311 * 2 + 0.5 = 622.5, truncated to 622.
        return (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOO0o000(byteArrayOf(), 14, resources).density * 311.0f + 0.5f).toInt()
    }

    override fun getHeight(): Int {
        val resources = AppComponentHolder.baseAppComponent.application().resources
        // Same conversion for 361 dp; at density 3.0 this gives 1083.5, truncated to 1083.
        return (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOO0o000(byteArrayOf(), 14, resources).density * 361.0f + 0.5f).toInt()
    }

    override fun createBackground(): Drawable {
        return BaseAdAdapter(context, 0)
    }

    fun show(activity: FragmentManager, permission: String?, message: String?) {
        permissionName = permission
        // Both !! throw on null, so a null permission or message fails before anything is stored
        // or shown.
        PreferenceWriter.saveEntry(permission!!, message!!)
        showInActivity(
            activity,
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 159)
        )
    }

    /**
     * {@inheritDoc}
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        binding = PermissionDialogBinding.inflate(
            inflater,
            container,
            false
        )
        // If arguments or this key are missing, the layout's default title text stays in place.
        val title = arguments?.getString(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 204))
        if (title != null) {
            binding.titleView.text = title
        }
        val message = arguments?.getString(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 19))
        if (message != null) {
            binding.messageView.text = message
        }
        // Handlers receive this fragment so they can read permissionName and dismiss it.
        binding.confirmButton.setOnClickListener(ConfirmClickListener(this))
        binding.dismissButton.setOnClickListener(DismissClickListener(this))
        return binding
    }

    /**
     * {@inheritDoc}
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
