/*
 * Bonus dialog that shows the won amount, stored in its arguments, as a float.
 */
package com.app.game.common.dialog

import androidx.core.os.bundleOf

/** Shows a bonus the user won. */
class BonusRewardDialog : GameDialog() {
    /**
     * For example, 25f shows "25.0", and a missing argument reads as 0.0.
     */
    override fun amountText(): String = requireArguments().getFloat(ARG_AMOUNT).toString()

    companion object {
        private const val ARG_AMOUNT = "amount"

        @JvmStatic
        fun newInstance(amount: Float) = BonusRewardDialog().apply { arguments = bundleOf(ARG_AMOUNT to amount) }
    }
}
