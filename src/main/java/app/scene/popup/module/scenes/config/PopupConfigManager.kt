package app.scene.popup.module.scenes.config

import app.scene.popup.module.log.PopupLogs
import kotlinx.coroutines.Job

/** The popup scenes by config id, and the reward a long enough popup view earns. */
class PopupConfigManager private constructor() {

    private val configs = HashMap<Int, PopupConfig>()

    /** The pending reward report, if any. */
    var rewardJob: Job? = null

    fun getConfig(id: Int): PopupConfig? = configs[id]

    /** Popup views that earned the reward so far. */
    var rewards = 0
        private set

    /** Records the earned reward. */
    suspend fun reportReward() {
        rewards++
        PopupLogs.rewardLogger().print(rewards.toString())
    }

    companion object {
        @JvmStatic
        val instance: PopupConfigManager by lazy { PopupConfigManager() }
    }
}
