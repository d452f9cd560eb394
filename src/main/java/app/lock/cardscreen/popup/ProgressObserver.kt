/*
 * Shows the battery percentage and a frame-based progress animation whenever a BatteryState
 * arrives, leaving both untouched when the level is zero or below.
 */
package app.lock.cardscreen.popup

import android.view.View
import androidx.lifecycle.Observer
import app.ads.lifecycle.battery.BatteryMonitor.BatteryState
import app.lock.res.databinding.CardScreenViews
import kotlin.math.max

class ProgressObserver<T : Any?>(val fragment: PopupFragment) : Observer<T?> {
    override fun onChanged(o: T?) {
        // The cast throws ClassCastException for null or any other type.
        val state = o as BatteryState
        val level: Int = state.level

        if (level > 0) {
            (fragment.viewCache as CardScreenViews).percentText.apply {
                text = "$level%"
                visibility = View.VISIBLE
            }

            (fragment.viewCache as CardScreenViews).progressAnimation.apply {
                // Integer-scales level onto frames up to 58, floored at 1: level 50 gives 2900/100
                // = 29, level 1 gives 0, which becomes 1.
                frame = max(level * 58 / 100, 1)
                visibility = View.VISIBLE
            }
        }
    }
}
