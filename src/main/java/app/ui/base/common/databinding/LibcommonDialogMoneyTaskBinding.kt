/*
 * A hand-built binding of the money-task dialog layout: inflate is its only way in, the five views
 * are found by id at construction, and no variables are bound.
 */
package app.ui.base.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.base.common.R
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

/** Binding of libcommon_dialog_money_task: the money, the task tip, the withdraw progress, the go button and the close view. */
class LibcommonDialogMoneyTaskBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Tags the root with this binding so the data binding library can get the binding back
        // from the view; this runs before the view lookups below.
        setRootTag(root)
    }

    /**
     * Each lookup needs its id in the inflated layout, because a missing view fails construction
     * on a non-null field.
     */
    val tvMoney: TextView = root.findViewById(R.id.tv_money)
    val tvTaskTip: TextView = root.findViewById(R.id.tv_task_tip)
    val cashProgress: CashProgressLayout = root.findViewById(R.id.cash_progress)
    val btnGo: TextView = root.findViewById(R.id.btn_go)
    val closeView: ImageView = root.findViewById(R.id.close_view)

    /**
     * With no variables declared, these overrides have nothing to evaluate or observe, and they
     * always report nothing pending.
     */
    override fun executeBindings() {
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
    }

    companion object {
        /**
         * This is the only way to build the binding, because the constructor is private.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LibcommonDialogMoneyTaskBinding =
            LibcommonDialogMoneyTaskBinding(inflater.inflate(R.layout.libcommon_dialog_money_task, parent, attachToParent))
    }
}
