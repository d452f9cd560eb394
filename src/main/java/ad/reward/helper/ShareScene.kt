package ad.reward.helper

import com.mc.cpyr.lib_common.utils.Model

/** The games the reward dialog reports its own events for, by the game the player is in. */
object ShareScene {
    val REMOVE_WATERMARK_SHARE = Model.LOTTERY

    val SETTINGS_SHARE = Model.PHRASE
}
