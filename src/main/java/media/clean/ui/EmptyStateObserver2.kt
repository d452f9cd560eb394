/*
 * Turns the two action views on or off as the observed list changes. The value must be a List, or
 * the cast fails. When the list is empty, both views stop taking clicks and 0.5f is passed to the
 * helper with each view. When it has items, clicks come back and 1.0f is passed.
 */
package media.clean.ui

import androidx.lifecycle.Observer

class EmptyStateObserver2<T : Any>(val viewHolder: DocumentCleanFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // With no selection both action views are disabled and dimmed
        if ((value as List<*>).isEmpty()) {
            viewHolder.binding.primaryActionView.apply {
                isClickable = false
                o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0oOO(byteArrayOf(), 100, this, 0.5f)
            }
            viewHolder.binding.secondaryActionView.apply {
                isClickable = false
                o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0oOO(byteArrayOf(), 152, this, 0.5f)
            }
        } else {
            viewHolder.binding.primaryActionView.apply {
                isClickable = true
                o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0oOO(byteArrayOf(), 14, this, 1.0f)
            }
            viewHolder.binding.secondaryActionView.apply {
                isClickable = true
                o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0oOO(byteArrayOf(), 60, this, 1.0f)
            }
        }
    }
}
