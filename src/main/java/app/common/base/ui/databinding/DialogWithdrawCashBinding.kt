/*
 * Holds the withdraw-cash dialog's views, found once from the root that inflate produces. The
 * constructor is private, so the companion's inflate is the only way to get one. Nothing is bound
 * through data-binding variables: callers set the tip texts, the progress layout and the button
 * listeners on these fields.
 */
package app.common.base.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.base.ui.R
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

/** Binding of libcommon_dialog_withdraw_cash: the money tip, the withdraw progress, the app tip, the confirm button and the close view. */
class DialogWithdrawCashBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val tvMoneyTip: TextView = root.findViewById(R.id.tv_money_tip)
    val progressView: CashProgressLayout = root.findViewById(R.id.progress_view)
    val tvAppTip: TextView = root.findViewById(R.id.tv_app_tip)
    val btnConfirm: TextView = root.findViewById(R.id.btn_confirm)
    val closeView: ImageView = root.findViewById(R.id.close_view)

    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    /**
     * Without JvmStatic, Java code reaches this as DialogWithdrawCashBinding.Companion.inflate.
     * With attachToParent and a parent given, the parent becomes the root.
     */
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogWithdrawCashBinding =
            DialogWithdrawCashBinding(inflater.inflate(R.layout.libcommon_dialog_withdraw_cash, parent, attachToParent))
    }
}
