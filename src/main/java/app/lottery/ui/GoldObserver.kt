/*
 * Pushes gold updates from an AdController into the lottery wallet view, showing 0 when the amount
 * is missing or not numeric.
 */
package app.lottery.ui

import androidx.lifecycle.Observer
import com.game.app.common.anim.tween.AdController
import com.game.app.lottery.databinding.LotteryBinding

class GoldObserver<T>(val host: ProgressObserver) : Observer<T> {
    override fun onChanged(o: T) {
        val state = o as AdController
        if (state.isGoldUpdate)
            (host.fragment.binding() as LotteryBinding).walletView.setUserGold(state.goldAmount?.toFloatOrNull() ?: 0f)
    }

}
