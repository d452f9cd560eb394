/*
 * Runs a timed hotspot setup sequence and publishes its progress through state live data. startOp
 * turns Wi-Fi off, passes a new hotspot config to the manager's controller, reads the hotspot
 * state, then pads the run to about 8000 ms. After each stage it calls updateItemState, which
 * marks the next row of pages with state 3. pages must already hold at least three items: with no
 * data the marking is skipped, and with fewer items it throws.
 */
package app.launch.settings

import com.vellafen.sceneslib.entity.ApShareItem as TypedRecord
import app.tether.hotspot.HotspotManager
import app.tether.hotspot.HotspotManager.HotspotConfig
import com.common.core.lib.arch.livedata.DataState
import com.common.core.lib.arch.livedata.StateLiveData
import com.common.core.lib.arch.viewmodel.base.BaseViewModel
import app.anim.filter.LoggerFactory
import app.log.Logger
import support.text.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import support.text.StringDecoder

class WifiApViewModel : BaseViewModel() {
    /**
     * Rows 0, 1 and 2 are marked in that order by startOp.
     */
    val pages = StateLiveData<List<TypedRecord>>()
    val loadingState = StateLiveData<Boolean>()
    var pendingTask: Runnable? = null
    val toasts = StateLiveData<HotspotManager.HotspotConfig>()

    fun newLogger(): LoggerFactory.AdLogger {
        return LoggerFactory.getLogger(ByteStringDecoder.decode(byteArrayOf(), 231))
    }

    suspend fun startOp() {
        newLogger().log(StringDecoder.decode(byteArrayOf(), 24))
        val startTime = System.currentTimeMillis()

        // 第二步：关闭 wifi
        newLogger().log(ByteStringDecoder.decode(byteArrayOf(), 182))
        HotspotManager.instance.disableWifi()
        delay(1000)
        updateItemState(0)
        newLogger().log(StringDecoder.decode(byteArrayOf(), 32))
        // 第三步：创建并等待加载
        val config: HotspotConfig = HotspotConfig(
            StringDecoder.decode(byteArrayOf(), 9),
            StringDecoder.decode(byteArrayOf(), 160)
        )
        val manager = HotspotManager.instance
        manager.disableWifi()
        manager.logger().log(
            ByteStringDecoder.decode(byteArrayOf(), 212) + config.ssid +
                StringDecoder.decode(byteArrayOf(), 240) + config.password + "}"
        )
        val controller = manager.controller
        val createResult = controller.create(config)

        // The controller's create result is published to toast observers before the one-second
        // pause.
        toasts.setState(DataState.Success(createResult))
        delay(1000)
        updateItemState(1)

        // 第四步：启用热点
        newLogger().log(StringDecoder.decode(byteArrayOf(), 123))
        val stateResult = HotspotManager.instance.getHotspotState()

        newLogger().log(ByteStringDecoder.decode(byteArrayOf(), 1) + stateResult)

        delay(1000)

        // 第五步：广告位（等待加载完成）
        // 计算剩余时间，确保总时长接近8000ms
        val elapsedTime = System.currentTimeMillis() - startTime
        // Pads the total run toward 8000 ms: after 3200 ms the wait is 4800 ms, and past 8000 ms
        // there is no wait.
        if (elapsedTime < 8000) {
            val remainingTime = 8000 - elapsedTime
            Logger.debug(
                StringDecoder.decode(byteArrayOf(), 166),
                ByteStringDecoder.decode(byteArrayOf(), 142) + remainingTime + ")"
            )
            waitAdLoadEnd(remainingTime)
        }

        updateItemState(2)

    }

    /**
     * Copies the list with the item at positon set to state 3, so observers receive a new list
     * instance.
     */
    fun updateItemState(positon: Int) {
        pages.currentState()?.data?.let {
            val newList = it.toMutableList() as ArrayList<TypedRecord>
            val originalItem = newList[positon]
            newList[positon] = originalItem.copy(state = 3)
            pages.setState(DataState.Success(newList))
        }
    }


    suspend fun waitAdLoadEnd(delayTime: Long): Boolean {
        val result =
            withTimeoutOrNull(delayTime) {
                // The loop ends only when the timeout cancels it at a delay, so the block always
                // yields null.
                while (true) {
                    delay(100)
                }
            }
        val adComplete = result ?: false // 如果超时则返回 false
        Logger.debug(
            StringDecoder.decode(byteArrayOf(), 21),
            StringDecoder.decode(byteArrayOf(), 59) + delayTime +
                StringDecoder.decode(byteArrayOf(), 31) + adComplete + ")"
        )
        // The block yields null, so this returns false after waiting the full delayTime.
        return adComplete == true
    }


}
