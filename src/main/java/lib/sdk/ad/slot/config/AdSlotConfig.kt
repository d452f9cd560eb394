package lib.sdk.ad.slot.config

/** The page padding the red-packet flow gives its ad page: the ad slot's side padding. */
object AdSlotConfig {
    @JvmStatic
    fun spacing(): Int = app.common.base.core.ui.util.AdSlotConfig.horizontalPadding()
}
