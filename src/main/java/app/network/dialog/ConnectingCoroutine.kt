package app.network.dialog

import android.view.View
import com.vellafen.sceneslib.manager.network.NetworkState

/**
 * Takes the connecting dialog's result (a [NetworkState] ordinal) back to the password dialog:
 * connected closes it, a wrong password shows its error line so the user can type it again.
 */
class ConnectingCoroutine(private val dialog: WifiPasswordDialog2) : (Int) -> Unit {
    override fun invoke(result: Int) {
        when (result) {
            NetworkState.CONNECTED.ordinal -> dialog.dismissAllowingStateLoss()
            NetworkState.ERROR_AUTHENTICATING.ordinal -> dialog.binding.errorText.visibility = View.VISIBLE
        }
    }
}
