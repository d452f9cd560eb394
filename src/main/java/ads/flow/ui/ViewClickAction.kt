/*
 * Click handler that only closes the owner fragment's screen.
 */
package ads.flow.ui

import android.view.View

class ViewClickAction(private val owner: UnlockAdVideoFragment) : (View) -> Unit{
    override fun invoke(v: View) {
        val tag = UnlockAdVideoFragment.logTag
        owner.closeScreen()
    }
}
