package ad.reward.callback

import ad.reward.loader.AdListener
import ad.reward.loader.NoOpAdListener

/** The listener the reward dialog tells of its ad being shown; none by default. */
object RewardCallbacks {
    var callback: AdListener = NoOpAdListener()
}
