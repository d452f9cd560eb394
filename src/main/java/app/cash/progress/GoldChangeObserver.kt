/*
 * Casts each emitted value to AdController and writes its goldAmount into the binder's gold text,
 * but only when isSuccess() is true.
 */
package app.cash.progress

import androidx.lifecycle.Observer
import app.anim.fly.tween.AdController

class GoldChangeObserver<T>(val binder: GoldBalanceBinder) : Observer<T> {
    override fun onChanged(p0: T) {
        p0 as AdController
        if (!p0.isSuccess()) return
        binder.goldView.myselfGold.text = "${p0.goldAmount}"
    }
}
