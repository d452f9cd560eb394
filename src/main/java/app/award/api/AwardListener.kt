package app.award.api

import com.mc.cpyr.lib_common.dialog.GameAwardType

/**
 * 奖励回调接口
 */
interface AwardListener {
    /**
     * 奖励操作完成回调
     *
     * @param type 奖励类型
     */
    fun onAwardGranted(gold: Float, ticket: Int, type: GameAwardType)
}
