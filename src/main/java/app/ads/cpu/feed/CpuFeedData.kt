/*
 * Article that carries a Baidu IBasicCPUData, which must be assigned before CpuNativeAd.bind reads
 * it, plus an optional View callback.
 */
package app.ads.cpu.feed

import android.view.View
import ads.ui.templates.Article
import com.baidu.mobads.sdk.api.IBasicCPUData
import support.util.callback.Callback1

class CpuFeedData() : Article() {
    lateinit var cpuData: IBasicCPUData
    var viewBinder: Callback1<View>? = null
    var sourceName = ""

    companion object
}
