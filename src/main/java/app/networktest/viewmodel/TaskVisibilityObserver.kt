/*
 * Observes a Boolean flag and switches the task layout's visibility through the fragment's
 * binding.
 */
package app.networktest.viewmodel

import app.util.format.message.LogFormatter
import androidx.lifecycle.Observer

class TaskVisibilityObserver<T>(
    val binding: NetworkTestFragment
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        if (LogFormatter.matches(
                byteArrayOf(61, 73),
                84,
                value as Boolean?
            )
        ) {
            LogFormatter.setVisibilityChecked(
                byteArrayOf(),
                82,
                NetworkTestFragment.bindingOf(binding).taskLayout.taskTextView,
                0
            )
        } else {
            // Hide the whole layout only while the text is still shown
            if (NetworkTestFragment.bindingOf(binding).taskLayout.taskTextView.visibility == 0) {
                // 4 is View.INVISIBLE, so the layout keeps its space, while the 0 checked above is
                // View.VISIBLE.
                NetworkTestFragment.bindingOf(binding).taskLayout.root.visibility = 4
            }
        }
    }
}
