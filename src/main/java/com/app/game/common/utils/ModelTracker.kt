package com.app.game.common.utils

import app.anim.fly.StatsReporter
import com.mc.cpyr.lib_common.utils.Model

/** Records which game the user entered and reports the entry. */
object ModelTracker {
    @JvmStatic
    fun enter(model: Model) {
        StatsReporter.setModel(model)
        StatsReporter.reportEvent()
    }
}
