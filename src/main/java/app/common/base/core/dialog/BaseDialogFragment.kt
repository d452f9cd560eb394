package app.common.base.core.dialog

import android.view.ViewGroup

/**
 * The app's base dialog (content from createBinding) as the console pages use it: they size the
 * dialog window by [getItemWidth] and [getItemHeight].
 */
abstract class BaseDialogFragment : app.base.common.lib.dialog.BaseDialogFragment() {

    open fun getItemWidth(): Int = getDialogWidth()

    open fun getItemHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getItemWidth(), getItemHeight())
    }
}
