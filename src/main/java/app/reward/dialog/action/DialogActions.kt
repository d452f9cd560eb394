package app.reward.dialog.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog

/** The red packet's action: closes it with -1 (go on) for whoever showed it. */
class RedPacketDismissListener(private val dialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-1)
        dialog.dismissAllowingStateLoss()
    }
}

/** The red packet's close button: closes it with -2. */
class RedPacketCancelListener(private val dialog: RedPacketDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}

/** The withdraw dialog's button: copies the tip on where to withdraw and closes with -1. */
class WithdrawCopyListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard = dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, dialog.binding.tvAppTip.text))
        dialog.setResultCode(-1)
        dialog.dismissAllowingStateLoss()
    }
}

/** The withdraw dialog's close view: closes it with -2. */
class WithdrawDismissListener(private val dialog: WithdrawCashDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}

/** The gold task's button: closes it with -1 (go to the task). */
class MoneyTaskClickListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-1)
        dialog.dismissAllowingStateLoss()
    }
}

/** The gold task's close view: closes it with -2. */
class MoneyTaskDismissListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
