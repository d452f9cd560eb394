package com.app.game.common.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows a page's reward dialogs; the callback runs when the dialog has gone (if the page is still there). */
class DialogManager(private val fragment: Fragment) {
    fun show(dialog: GameDialog, manager: FragmentManager, tag: String, onClosed: () -> Unit) {
        dialog.onDismissed = {
            if (fragment.isAdded) onClosed()
        }
        dialog.show(manager, tag)
    }
}
