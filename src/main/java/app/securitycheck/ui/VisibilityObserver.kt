/*
 * Observes Boolean values and shows or hides the fragment's included layout on each change.
 */
package app.securitycheck.ui

import android.view.View
import androidx.lifecycle.Observer

class VisibilityObserver<T>(val binding: SecurityCheckFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws ClassCastException for any value that is not a Boolean, so attach this
        // observer only to Boolean LiveData.
        val boolean: Boolean = value as Boolean
        if (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0OOooO0(byteArrayOf(), 173, boolean)) {
            o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oooooooo(
                byteArrayOf(), 89,
                binding.binding.includedLayout.textView, 0
            )
            binding.binding.includedLayout.root.visibility = View.VISIBLE
        } else {
            // Hides the whole included layout while its text is still shown
            if (binding.binding.includedLayout.textView.visibility == View.VISIBLE) {
                // If the text view is not visible, the root keeps whatever visibility it had.
                binding.binding.includedLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
