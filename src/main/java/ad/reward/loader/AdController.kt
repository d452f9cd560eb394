package ad.reward.loader

/** The index of the ad position whose status [AdEventDispatcher] handed on last. */
object AdController {
    @JvmField
    var viewModel = 0
}
