package app.base.ui.common.widget.config

/** Screen size in pixels under the names the album guide dialog sizes its window by. */
object AdSlotConfig {
    fun getDialogWidth(): Int = app.common.base.core.ui.util.AdSlotConfig.screenWidth()

    fun getScreenHeight(): Int = app.common.base.core.ui.util.AdSlotConfig.screenHeight()
}
