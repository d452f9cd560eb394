package app.base.lib.core.common.config

/** Screen size in pixels under the names the reward dialogs size their window by. */
object AdSlotConfig {
    fun getWidth(): Int = app.common.base.core.ui.util.AdSlotConfig.screenWidth()

    fun getHeight(): Int = app.common.base.core.ui.util.AdSlotConfig.screenHeight()
}
