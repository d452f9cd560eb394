package com.mc.cpyr.lib_common.dialog.vest

import app.anim.fly.StatsReporter
import com.mc.cpyr.lib_common.utils.Source

/** Hands the place the user entered the game from (as the statistics keep it) to a dialog's reporter. */
object SourceClickHandler {
    fun handle(block: (Source) -> Unit) = block(StatsReporter.source)
}
