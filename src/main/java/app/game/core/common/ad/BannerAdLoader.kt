package app.game.core.common.ad

import ad.reward.loader.RewardAd
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/** Loads a game page's banner ad into its container; each ad status goes to [callback]. */
object BannerAdLoader {
    fun load(id: String, container: ViewGroup, owner: LifecycleOwner, callback: (Any?) -> Any) {
        RewardAd.loadAdInto(id, container, owner) { callback(it) }
    }
}
