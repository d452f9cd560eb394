package com.app.game.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.game.common.R

/**
 * Base of the game's reward dialogs: shows an amount and a confirm button.
 * [onConfirm] runs when the user confirms, [onDismissed] whenever the dialog goes away.
 */
abstract class GameDialog : DialogFragment() {
    var onConfirm: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    /** The text the dialog shows. */
    protected abstract fun amountText(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.game_common_dialog_award, container, false)
        view.findViewById<TextView>(R.id.amount_text).text = amountText()
        view.findViewById<View>(R.id.confirm_button).setOnClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }
}
