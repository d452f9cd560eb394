package app.widget.hot.worker

import app.media.model.ApiResult
import app.news.ad.click.HotBaiduLoadTask
import app.news.ad.click.IxdaRoLoader
import app.sheet.model.SessionInfo
import com.baidu.mobads.sdk.api.IBasicCPUData

/**
 * Loads the hot list for the widget and waits for it, through [HotBaiduLoadTask] (the Baidu content union, when the
 * current request config names it with an endpoint); each item's title is its hot word ([SessionInfo.hint]).
 */
suspend fun IxdaRoLoader.loadAsyncSynchronized(): ApiResult<List<SessionInfo>> {
    val result = HotBaiduLoadTask(this)()
    val items = result?.data as? List<*> ?: return ApiResult(1)
    return ApiResult(0, null, items.filterIsInstance<IBasicCPUData>().map { data -> SessionInfo().apply { hint = data.title } })
}
