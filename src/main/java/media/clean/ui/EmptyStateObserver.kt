/*
 * Keeps the fragment's two buttons in step with an observed list. On each emission it sets
 * isClickable and passes an alpha of 0.5 or 1 to ViewAlphaHelper.applyAlpha, depending on whether
 * the list is empty.
 */
package media.clean.ui

import androidx.lifecycle.Observer
import app.core.bridge.call.CallBridge as ViewAlphaHelper

// Disables and dims both buttons while the list is empty.
class EmptyStateObserver<T>(val fragment: CyleLorFragment2) : Observer<T> {
    override fun onChanged(t: T?) {
        // The value is cast to List, so a null or non-list emission throws instead of reaching
        // either branch.
        if ((t as List<*>).isEmpty()) {
            CyleLorFragment2.bindingOf(fragment).primaryButton.isClickable = false
            ViewAlphaHelper.applyAlpha(byteArrayOf(), 182, CyleLorFragment2.bindingOf(fragment).primaryButton, 0.5f)
            CyleLorFragment2.bindingOf(fragment).secondaryButton.isClickable = false
            ViewAlphaHelper.applyAlpha(byteArrayOf(), 216, CyleLorFragment2.bindingOf(fragment).secondaryButton, 0.5f)
        } else {
            // Any non-empty list restores both buttons, so their state always follows the latest
            // emission.
            CyleLorFragment2.bindingOf(fragment).primaryButton.isClickable = true
            ViewAlphaHelper.applyAlpha(byteArrayOf(), 200, CyleLorFragment2.bindingOf(fragment).primaryButton, 1f)
            CyleLorFragment2.bindingOf(fragment).secondaryButton.isClickable = true
            ViewAlphaHelper.applyAlpha(byteArrayOf(), 150, CyleLorFragment2.bindingOf(fragment).secondaryButton, 1f)
        }
    }
}
