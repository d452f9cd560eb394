package app.ad.reward.common.record

/** Counts the reward ads shown in the gift dialog since the app started. */
object AdShowRecorder {
    var count = 0
        private set

    fun record() {
        count++
    }
}
