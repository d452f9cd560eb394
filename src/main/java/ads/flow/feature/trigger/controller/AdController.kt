package ads.flow.feature.trigger.controller

import ads.flow.feature.unlock.log.UnlockLog

/** Keeps how the last unlock page closed: whether the user had unlocked. */
class AdController private constructor() {

    /** Whether the last closed unlock page had been unlocked; null before the first close. */
    var lastUnlocked: Boolean? = null
        private set

    fun handleClose(unlocked: Boolean) {
        lastUnlocked = unlocked
        UnlockLog.logger.info(unlocked.toString())
    }

    companion object {
        @JvmStatic
        val instance: AdController by lazy { AdController() }
    }
}
