/*
 * Updates the toolbar's wallet balance when observed data changes and the event reports itself
 * valid.
 */
package mirorio.ui

import androidx.lifecycle.Observer
import app.anim.fly.tween.BalanceEvent

class WalletBalanceObserver<T>(
    val fragmentHolder: WalletFragmentHolder
) : Observer<Any> {

    override fun onChanged(value: Any) {
        val state = value as BalanceEvent
        if (state.isValid()) {
            fragmentHolder.fragment.binding.toolbar
                .setWalletBalance(
                    state.balance?.toFloatOrNull() ?: 0.0f
                )
        }
    }
}
