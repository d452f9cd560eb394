package app.news.ad.click

import androidx.core.util.Consumer
import com.baidu.mobads.sdk.api.IBasicCPUData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a waiting hot-list load with the items the content loader gave. */
class ProgressObserver(private val continuation: Continuation<List<IBasicCPUData>>) : Consumer<List<IBasicCPUData>> {
    override fun accept(value: List<IBasicCPUData>) = continuation.resume(value)
}
