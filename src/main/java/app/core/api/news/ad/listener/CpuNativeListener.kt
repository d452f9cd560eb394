/*
 * Adapts the Baidu content loader's callbacks: loaded items become SessionInfo rows in a
 * successful ApiResult, and errors become an ApiResult with the loader's code and message.
 */
package app.core.api.news.ad.listener

import app.media.model.ApiResult
import app.sheet.model.SessionInfo
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager

/** Turns the Baidu content loader's answer into a news result and hands it to [callback]. */
class CpuNativeListener(
    private val callback: (ApiResult<List<SessionInfo>>?) -> Unit
) : NativeCPUManager.CPUAdListener {

    override fun onAdLoaded(list: List<IBasicCPUData>) {
        val items = list.map { data ->
            SessionInfo().apply {
                name = data.title
                label = ""
                value = data.author
                source = data.updateTime
                tags = data.imageUrls
                extra = data.contentUrl
                // 1 when the item has any image URL, 0 when the list is empty or null.
                type = if ((tags?.size ?: 0) > 0) 1 else 0
            }
        }
        // Code 0 and a null message mark success.
        callback(ApiResult(0, null, items))
    }

    override fun onAdError(msg: String, code: Int) {
        callback(ApiResult(code, msg))
    }
}
