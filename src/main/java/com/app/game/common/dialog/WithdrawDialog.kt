/*
 * Withdraw dialog that shows the withdrawable cash amount passed through its arguments.
 */
package com.app.game.common.dialog

import androidx.core.os.bundleOf

/** Shows the cash amount the user can withdraw. */
class WithdrawDialog : GameDialog() {
    /**
     * Float text keeps a decimal, so 12.5f shows "12.5"; without the argument it shows "0.0".
     */
    override fun amountText(): String = requireArguments().getFloat(ARG_AMOUNT).toString()

    companion object {
        private const val ARG_AMOUNT = "amount"

        @JvmStatic
        fun newInstance(amount: Float) = WithdrawDialog().apply { arguments = bundleOf(ARG_AMOUNT to amount) }
    }
}
