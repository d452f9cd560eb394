/*
 * Receives ad status updates for one scene, logs each under the scene name, and maps selected
 * status ordinals to analytics events and a completion signal. Statuses 3, 4 and 6 report an event
 * carrying the current sceneId through CallBridge and EventReporter. Statuses 6 and 7 also pass
 * true to the wrapped callback.
 */
package app.scenes.adloading

import app.sdk.EventReporter
import androidx.core.util.Consumer
import app.junk.permission.AppLog
import support.text.StringDecoder as ByteDecoder
import app.core.bridge.call.CallBridge as LogFormatter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.text.StringDecoder

/**
 * 广告状态处理器
 */
class AdStatusHandler<T>(
    private val viewModel: ScenesViewModel,
    private val sceneName: String,
    private val callback: Consumer<Any?>
) : Consumer<Any?> {

    override fun accept(o: Any?) {
        val adStatus = o as AdStatus?
        val tag = ByteDecoder.decode(byteArrayOf(), 169)
        // 就地解码字节数组
        val prefixBytes = byteArrayOf()
        for (i in 5 downTo 1) {
            prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
        }
        prefixBytes[0] = (104 xor prefixBytes[0].toInt()).toByte()
        AppLog.logError(
            tag,
            String(prefixBytes, Charsets.UTF_8) + ByteDecoder.decode(byteArrayOf(), 57) + sceneName + ByteDecoder.decode(byteArrayOf(), 203) + adStatus
        )
        // A null status is still logged but never dispatched.
        adStatus?.let { handleAdStatus(it) }
    }

    private fun handleAdStatus(status: AdStatus) {
        // 按枚举序号分派
        when (status.ordinal) {
            3 -> {
                // The sceneId is read fresh for each status from the view model's required scene
                // info. It is passed to the parameter builder and then stored again in the
                // returned map under its own key.
                val sceneId = viewModel.requireSceneInfo().getSceneInfo().sceneId
                val parameters = LogFormatter.buildParams(
                    byteArrayOf(),
                    210,
                    sceneId
                )
                parameters[ByteDecoder.decode(byteArrayOf(), 207)] = sceneId
                LogFormatter.sendEvent(byteArrayOf(), 221, EventReporter, parameters)
            }
            4 -> {
                val sceneId = viewModel.requireSceneInfo().getSceneInfo().sceneId
                val parameters = LogFormatter.createParams(
                    byteArrayOf(),
                    220,
                    sceneId
                )
                parameters[ByteDecoder.decode(byteArrayOf(), 141)] = sceneId
                LogFormatter.postEvent(byteArrayOf(), 241, EventReporter, parameters)
            }
            6 -> {
                val sceneId = viewModel.requireSceneInfo().getSceneInfo().sceneId
                val parameters = LogFormatter.buildParams(
                    byteArrayOf(),
                    190,
                    sceneId
                )
                parameters[StringDecoder.decode(byteArrayOf(), 184)] = sceneId
                LogFormatter.postEvent(byteArrayOf(), 5, EventReporter, parameters)
                // Only this reporting branch and the bare branch 7 signal completion, each with
                // true; every other status leaves the callback uncalled.
                callback.accept(true)
            }
            7 -> {
                callback.accept(true)
            }
            else -> {
                // 对其他状态不做处理
            }
        }
    }
}
