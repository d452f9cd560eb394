package lib.common.settings.font

import app.base.common.ui.textscale.TextScaleSetting

/** The app's text size as an index 0..2 (regular, large, extra large), from the text size setting's level 1..3. */
class FontSizeManager private constructor() {
    fun getFontSize(): Int = TextScaleSetting.level - 1

    companion object {
        private val shared by lazy { FontSizeManager() }
        fun getInstance(): FontSizeManager = shared
    }
}
