/*
 * Shows the battery level on the guide screen. Each update with a positive level writes the
 * percentage label and moves the charge animation, and a zero or negative level leaves both views
 * as they were.
 */
package app.lockscreen.dialog

import androidx.lifecycle.Observer
import app.ads.lifecycle.battery.BatteryMonitor
import app.feature.lock.main.databinding.guide.GuideBinding

class ProgressObserver<T> constructor(private val host: GuideFragment) : Observer<BatteryMonitor.BatteryState> {

    override fun onChanged(state: BatteryMonitor.BatteryState) {
        val level = state.level
        if (level > 0) {
            val ui: GuideBinding = host.binding() as GuideBinding
            val label = ui.percentText
            label.text = "$level%"
            label.visibility = 0
            val progress = ui.chargeAnimation
            // Maps a level of 0 to 100 onto frames 0 to 58, never going below 1: level 50 gives
            // 2900/100 = 29, and level 1 gives 0, which is raised to 1. A visibility of 0 is
            // View.VISIBLE.
            progress.setFrame(Math.max(level * 58 / 100, 1))
            progress.visibility = 0
        }
    }
}
