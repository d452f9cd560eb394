package app.base.lib.core.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * The app's base dialog as the reward dialogs use it: the content comes from [initCreateView], the window is
 * [getDrawDisplay] wide and [getAnimRes] high (or [getBottomOffset] where a dialog sets that), and the result
 * reaches whoever showed the dialog under any of the names they set it by.
 */
abstract class BaseDialogFragment : app.base.common.lib.dialog.BaseDialogFragment() {

    abstract fun initCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** Width of the dialog window. */
    open fun getDrawDisplay(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /** Height of the dialog window. */
    open fun getAnimRes(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Height of the dialog window where a dialog leaves a margin below it. */
    open fun getBottomOffset(): Int = getAnimRes()

    override fun getDialogWidth(): Int = getDrawDisplay()

    override fun getDialogHeight(): Int = getBottomOffset()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        initCreateView(inflater, container).root

    /** The result last set, handed on like [setResultCode]. */
    var resultCode: Int = 0
        @JvmName("assignResultCode") set(value) {
            field = value
            setResultCode(value)
        }

    fun setResult(code: Int) = setResultCode(code)

    fun dispatchResult(code: Int) = setResultCode(code)
}
