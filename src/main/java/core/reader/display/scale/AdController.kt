package core.reader.display.scale

import app.base.common.ui.textscale.TextScaleSetting

/** Text size controller of the text size dialog: seek bar steps 0..2 stand for setting levels 1..3. */
class AdController private constructor() {

    val scaleSetting: TextScaleSetting = TextScaleSetting

    /** Setting level of seek bar step [progress] */
    fun getScale(progress: Int): Int = progress + 1

    /** Seek bar step of the stored level */
    fun currentLevel(): Int = scaleSetting.level - 1

    companion object {
        private val instanceLazy = lazy { AdController() }

        @JvmStatic
        fun getInstance(): AdController = instanceLazy.value
    }
}
