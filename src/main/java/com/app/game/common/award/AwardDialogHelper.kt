/*
 * Shows an award offer dialog whose text is the given title and wires the user's confirm to the
 * caller's callback.
 */
package com.app.game.common.award

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.app.game.common.dialog.GameDialog

/** Offers the user an award; [onReceive] runs when they take it. */
object AwardDialogHelper {
    @JvmStatic
    fun show(title: String, manager: FragmentManager, onReceive: () -> Unit) {
        // The title doubles as the fragment tag; onConfirm is set before showing, and GameDialog
        // runs it before dismissing.
        AwardOfferDialog.newInstance(title).apply { onConfirm = onReceive }.show(manager, title)
    }

    class AwardOfferDialog : GameDialog() {
        override fun amountText(): String = requireArguments().getString(ARG_TITLE).orEmpty()

        companion object {
            private const val ARG_TITLE = "title"

            fun newInstance(title: String) = AwardOfferDialog().apply { arguments = bundleOf(ARG_TITLE to title) }
        }
    }
}
