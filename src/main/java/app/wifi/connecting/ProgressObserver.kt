/*
 * Sends each progress Float to the dialog's progress bar, truncated toward zero, so 42.9 becomes
 * 42.
 */
package app.wifi.connecting

import androidx.lifecycle.Observer

/**
 * Mettre à jour la progression.
 */
internal class ProgressObserver<T>(
    private val fragment: ConnectingDialogFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val progress = value as Float
        fragment.binding.progressBar.progress = progress.toInt()
    }
}
