/*
 * Routes ad slot status changes to AdListener callbacks. Each accepted slot writes its AdConfig
 * index into the shared AdController.viewModel and logs it. It then picks a callback from the
 * status enum's ordinal.
 */
package ad.reward.loader

import app.ad.model.AdSlotKey
import app.ad.entry.AdConfig
import app.anim.filter.LoggerFactory
import support.text.StringDecoder
import androidx.core.util.Consumer

class AdEventDispatcher<T>(private val listener: AdListener) : Consumer<AdSlotKey<*>> {
    public override fun accept(slot: AdSlotKey<*>) {
        LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 170))
            .debug(StringDecoder.decode(byteArrayOf(), 135) + slot.status + "]")
        // The slot value must be an AdConfig, otherwise the cast throws before any callback runs.
        AdController.viewModel = (slot.value as AdConfig).index
        LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 170))
            .debug(StringDecoder.decode(byteArrayOf(), 3) + AdController.viewModel + "]")

        // 按状态序号分发回调
        when (slot.status.ordinal) {
            // Dispatch depends on enum declaration order. Ordinals 1 and 3 both reach
            // onLoadSuccess, and ordinals above 7 call nothing.
            0 ->   //加载开启
                listener.onLoadStart()

            1 ->   //加载成功
                listener.onLoadSuccess()

            2 ->   //展示
                listener.onShow()

            3 ->
                listener.onLoadSuccess()

            4 ->
                listener.onClick()

            5 ->
                listener.onReward()

            6 ->
                listener.onClose()

            7 ->   //发生错误
                listener.onError(StringDecoder.decode(byteArrayOf(), 90))
        }
    }
}
