/*
 * RxJava mapper that turns an AdSlots.AdSlot into a KuaiShouVideo result, passing the context from
 * params and a Record built from the slot's sdkAppid, sdkCode and promoteId.
 */
package app.navigation.fragment

import app.feed.config.AdSlots
import app.model.Record
import support.text.StringDecoder as TextDecoder
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function

class VideoLoadMapper(
    val params: VideoLoadParams,
    val video: KuaiShouVideo,
) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        val tabInfo = t as AdSlots.AdSlot
        return try {
            video.createVideo(params.video, Record(tabInfo.sdkAppid, tabInfo.sdkCode, tabInfo.promoteId))
        } catch (throwable: Throwable) {
            throw RuntimeException(TextDecoder.decode(byteArrayOf(), 236), throwable)
        }
    }
}
