package com.app.game.common.dialog

import androidx.core.os.bundleOf

/** Tells the user gold was credited; [count] coins fly to the wallet after it closes. */
class GoldRewardDialog : GameDialog() {
    override fun amountText(): String = "+" + requireArguments().getInt(ARG_COUNT)

    companion object {
        private const val ARG_COUNT = "count"

        @JvmStatic
        fun newInstance(count: Int) = GoldRewardDialog().apply { arguments = bundleOf(ARG_COUNT to count) }
    }
}
