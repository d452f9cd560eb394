package app.reward.dialog.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.base.common.lib.dialog.BaseDialogFragment
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

/** Closes [dialog] with [code] for whoever showed it: -1 goes on, -2 was closed. */
open class CloseWithCodeListener(private val dialog: BaseDialogFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(code)
        dialog.dismissAllowingStateLoss()
    }
}

/** The red packet's action: closes it with -1 (go on). */
class RedPacketDismissListener(dialog: RedPacketDialog) : CloseWithCodeListener(dialog, -1)

/** The red packet's close button: closes it with -2. */
class RedPacketCancelListener(dialog: RedPacketDialog) : CloseWithCodeListener(dialog, -2)

/** The withdraw dialog's button: copies the tip on where to withdraw and closes with -1. */
class WithdrawCopyListener(private val dialog: WithdrawCashDialog) : CloseWithCodeListener(dialog, -1) {
    override fun onClick(v: View?) {
        val clipboard = dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, dialog.binding.tvAppTip.text))
        super.onClick(v)
    }
}

/** The withdraw dialog's close view: closes it with -2. */
class WithdrawDismissListener(dialog: WithdrawCashDialog) : CloseWithCodeListener(dialog, -2)

/** The gold task's button: closes it with -1 (go to the task). */
class MoneyTaskClickListener(dialog: MoneyTaskDialog) : CloseWithCodeListener(dialog, -1)

/** The gold task's close view: closes it with -2. */
class MoneyTaskDismissListener(dialog: MoneyTaskDialog) : CloseWithCodeListener(dialog, -2)
