package app.widget.hot.worker

import app.media.model.ApiResult
import app.news.ad.click.IxdaRoLoader
import app.news.ad.click.IxdaRoLoader.Companion.loadIxdaRo
import app.sheet.model.SessionInfo
import app.ui.tabs.FragmentRegistry

/**
 * Loads the hot list for the widget and waits for it: from the Baidu content union when the current request config
 * names it (state 1) with an endpoint; each item's title is its hot word ([SessionInfo.hint]).
 */
suspend fun IxdaRoLoader.loadAsyncSynchronized(): ApiResult<List<SessionInfo>> {
    val config = FragmentRegistry.getInstance().current()
    if (config == null || !config.isState(1) || config.endpoint.isEmpty()) return ApiResult(1)
    val items = loadIxdaRo(19, config.endpoint, 1090, 1, null)
    return ApiResult(0, null, items.map { data -> SessionInfo().apply { hint = data.title } })
}
