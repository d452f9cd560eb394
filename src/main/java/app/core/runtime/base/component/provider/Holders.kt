package app.core.runtime.base.component.provider

/** The app-wide component holder under the name the withdraw dialog uses. */
typealias AppComponentHolder = app.base.common.lib.core.app.AppComponentHolder

/** Screen height in pixels under the name the withdraw dialog sizes its window by. */
object AdSlotConfig {
    fun getScreenHeight(): Int = app.common.base.core.ui.util.AdSlotConfig.screenHeight()
}
