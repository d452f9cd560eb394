package app.ad.config

/** Screen size in pixels under the names the full-screen video dialog sizes its window by. */
object AdSlotConfig {
    fun dialogWidth(): Int = app.common.base.core.ui.util.AdSlotConfig.screenWidth()

    fun dialogHeight(): Int = app.common.base.core.ui.util.AdSlotConfig.screenHeight()
}
