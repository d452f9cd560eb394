package app.ad.reward.common.config

/** Whether the reward dialogs, which carry ads, may show (on; the ad stand-in serves every slot). */
object AdConfig {
    @JvmField
    var enabled = true
}
