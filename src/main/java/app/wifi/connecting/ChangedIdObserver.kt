package app.wifi.connecting

import androidx.lifecycle.Observer

/**
 * Rafraîchir la liste quand un élément change.
 */
internal class ChangedIdObserver<T>(
    private val fragment: ConnectingDialogFragment
) : Observer<T> {
    override fun onChanged(value: T) =
        fragment.stateViewModel.notifyDataSetChanged()
}
