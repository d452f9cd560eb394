package media.clean.ui

import app.media.model.Track

object ItemConsumerLambda : (Track) -> Unit {
    override fun invoke(p1: Track) {
        // Nothing to do for the item.
    }
}
