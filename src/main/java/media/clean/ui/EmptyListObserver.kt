/*
 * Dims and disables the owner's tabs and tabHelper while the observed list is empty, and restores
 * full opacity and clicks once it has items.
 */
package media.clean.ui

import com.vellafen.module.cyleLor.VideoCleanFragment
import androidx.lifecycle.Observer

class EmptyListObserver<T>(private val owner: VideoCleanFragment) : Observer<T> {

    override fun onChanged(value: T) {
        // Any emitted value that is not a List makes this cast throw.
        if ((value as List<*>).isEmpty()) {
            owner.binding.tabs.isClickable = false
            owner.binding.tabs.alpha = 0.5f
            owner.binding.tabHelper.isClickable = false
            owner.binding.tabHelper.alpha = 0.5f
        } else {
            owner.binding.tabs.isClickable = true
            owner.binding.tabs.alpha = 1f
            owner.binding.tabHelper.isClickable = true
            owner.binding.tabHelper.alpha = 1f
        }
    }
}
