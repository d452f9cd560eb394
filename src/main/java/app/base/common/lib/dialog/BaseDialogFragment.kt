package app.base.common.lib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.dn.vi.app.scaffold.BtnInterfaceObserver

/**
 * Base of the app's dialogs: the content comes from [createBinding], the width from [getDialogWidth],
 * and the button the user pressed reaches whoever showed the dialog through [btnObserver].
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    val btnObserver = BtnInterfaceObserver(this)

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The dialog window's background; null keeps the theme's. */
    open fun getBackgroundDrawable(): android.graphics.drawable.Drawable? = null

    /** The binding variable the dialog itself is set to (0: none). */
    open fun getBindingVariable(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).also { if (getBindingVariable() != 0) it.setVariable(getBindingVariable(), this) }.root

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getDialogWidth(), getDialogHeight())
        getBackgroundDrawable()?.let { dialog?.window?.setBackgroundDrawable(it) }
    }

    /**
     * Shows the dialog under [tag]; emits each value [dispatchButtonClick] hands on (0 at once when a
     * dialog under that tag is already shown), and completes when the dialog is destroyed.
     */
    fun showForResult(manager: FragmentManager, tag: String?): io.reactivex.rxjava3.core.Observable<Int> =
        btnObserver.showDialog(manager, tag, this).map { it as Int }

    /** Hands the pressed button (a DialogInterface.BUTTON_* value) on to [btnObserver]. */
    fun dispatchButtonClick(which: Int) {
        btnObserver.emit(which)
    }

    /** Ends the dialog with [code] (a DialogInterface.BUTTON_* value) for whoever showed it. */
    fun setResultCode(code: Int) = dispatchButtonClick(code)
}
