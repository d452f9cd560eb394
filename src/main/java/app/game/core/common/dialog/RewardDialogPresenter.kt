package app.game.core.common.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.common.lib.dialog.BaseDialogFragment

/** Shows a page's reward dialogs; each result a dialog sets goes to the callback while the page is there. */
class RewardDialogPresenter(private val fragment: Fragment) {
    fun show(dialog: BaseDialogFragment, manager: FragmentManager, tag: String, callback: (Int) -> Unit) {
        dialog.showForResult(manager, tag).subscribe {
            if (fragment.isAdded) callback(it)
        }
    }
}
