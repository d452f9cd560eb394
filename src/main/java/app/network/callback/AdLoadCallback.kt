package app.network.callback

import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.media.model.Consumer

/**
 * Follows the splash ad loaded into [SplashAdFragment]: a click answers -1; a close (-3) or a failure (-2)
 * answers and takes the fragment away.
 */
class AdLoadCallback(private val fragment: SplashAdFragment) : Consumer<AdSlotKey<AdConfig>> {
    override fun accept(key: AdSlotKey<AdConfig>) {
        when (key.status.ordinal) {
            4 -> fragment.observer.setState(-1)
            6 -> {
                fragment.observer.setState(-3)
                SplashAdFragment.attachLifecycleObserver(fragment)
            }
            7 -> {
                fragment.observer.setState(-2)
                SplashAdFragment.attachLifecycleObserver(fragment)
            }
        }
    }
}
