package app.lib.scenes.manager.scenes.model

import app.scenes.landing.ScenePage
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/* Members the residue clean scene calls under other names. */

/** The guide text of a scan that found [size] bytes in [count] items. */
fun ScenePage.getScanResultText(size: Long, count: Long): CharSequence = getGuideText(size, count)

/** The scene registry. */
val ScenesManager.Companion.instance: ScenesManager
    get() = ScenesManager.getInstance()
