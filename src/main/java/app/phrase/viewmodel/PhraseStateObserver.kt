/*
 * Turns integer state changes into coin animations: five coins fly from a start view to the
 * toolbar's gold view inside the binding's container. State 1 starts them at the fragment root and
 * state 2 at the coin view; other values and null do nothing.
 */
package app.phrase.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import com.app.game.common.utils.CoinFlyAnimator
import app.connecting.ConnectingViewModel
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseStateObserver<T : Any>(val fragment: PhraseFragment) : Observer<T?> {

    companion object {
        private const val COIN_COUNT = 5
        private const val STATE_SUCCESS = 1
        private const val STATE_REWARD = 2
    }

    override fun onChanged(value: T?) {
        // Values must be Int or null, because the cast throws for any other type.
        when (value as Int?) {
            STATE_SUCCESS -> animateCoins(fragment.requireView())
            STATE_REWARD -> animateCoins((fragment.binding as ConnectingViewModel).coinView)
        }
    }

    private fun animateCoins(startView: View) {
        val fly = (fragment.binding as ConnectingViewModel)
        val container = fly.container
        val targetView = fly.toolbar.getGoldView()

        CoinFlyAnimator.start(
            container,
            startView,
            targetView,
            COIN_COUNT
        ) {
        }
    }
}
