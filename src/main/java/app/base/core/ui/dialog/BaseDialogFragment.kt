package app.base.core.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** Base dialog whose content comes from [onCreateBinding], titled by [getTitleRes] and placed by [getGravity]. */
abstract class BaseDialogFragment : app.base.common.lib.dialog.BaseDialogFragment() {

    abstract fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateBinding(inflater, container)

    /** String resource of the dialog's title (0: none) */
    open fun getTitleRes(): Int = 0

    /** Gravity of the dialog window */
    open fun getGravity(): Int = android.view.Gravity.CENTER

    override fun onStart() {
        super.onStart()
        if (getTitleRes() != 0) dialog?.setTitle(getTitleRes())
        dialog?.window?.setGravity(getGravity())
    }
}
