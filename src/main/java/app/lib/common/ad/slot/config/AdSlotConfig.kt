package app.lib.common.ad.slot.config

/** The page padding the close-page flow gives its ad page: the ad slot's side padding. */
object AdSlotConfig {
    @JvmStatic
    fun bannerSlot(): Int = app.common.base.core.ui.util.AdSlotConfig.horizontalPadding()
}
