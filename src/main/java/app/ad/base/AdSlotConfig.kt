package app.ad.base

/** The page padding the close-page navigator gives its ad page: the ad slot's side padding. */
object AdSlotConfig {
    @JvmStatic
    fun defaultMargin(): Int = app.common.base.core.ui.util.AdSlotConfig.horizontalPadding()
}
