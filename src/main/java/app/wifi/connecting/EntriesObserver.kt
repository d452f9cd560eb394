/*
 * Installs stateViewModel as the recycler view's adapter when the check on that view returns null.
 * It then gives it each emitted list.
 */
package app.wifi.connecting

import androidx.lifecycle.Observer
import app.prefs.model.TypedEntry

/**
 * Mettre à jour la liste.
 */
internal class EntriesObserver<T>(
    private val fragment: ConnectingDialogFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val items = value as List<TypedEntry>
        if (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.OOoOO0(byteArrayOf(), 152, fragment.binding.recyclerView) == null) {
            fragment.binding.recyclerView.adapter = fragment.stateViewModel
        }

        // The items are replaced whole, so a full refresh follows.
        fragment.stateViewModel.items = items
        fragment.stateViewModel.notifyDataSetChanged()
    }
}
