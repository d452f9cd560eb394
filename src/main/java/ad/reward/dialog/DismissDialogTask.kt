/*
 * A Runnable that sets the dialog's result to -2 and dismisses it.
 */
package ad.reward.dialog

class DismissDialogTask(
    private val dialog: RewardDialog,
) : Runnable {
    override fun run() {
        dialog.resultCode = -2
        dialog.dismissAllowingStateLoss()
    }
}
