/*
 * Loads at most eight items through IxdaRoLoader, stores them with a page marker and source hint
 * in HotWidgetProvider.currentData, then refreshes the widgets on the main thread.
 */
package app.widget.hot.worker

import app.main.base.common.ext.info
import app.logging2.Logger
import app.sheet.model.SessionInfo
import app.net.client.settings.DefaultSettings
import app.news.ad.click.IxdaRoLoader
import app.main.feature.news.widget.Multiple
import app.widget.update.HotWidgetUpdater
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 热点小组件后台任务
 */
class HotNewsWorker : DefaultSettings() {

    override suspend fun doWork(): Boolean {
        Logger.DEFAULT.info(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 237), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 192))
        val mainAdLoader = IxdaRoLoader.instance

        var datas = mainAdLoader.loadAsyncSynchronized().data

        val data = HotWidgetProvider.currentData
        // Caps the list at eight items: 12 items become indices 0 to 7, while 5 are kept as they
        // are.
        if ((datas?.size ?: 0) > 8) {
            datas = datas?.subList(0, 8)
        }

        // Page 3 marks that items were loaded; page 2 marks a null or empty result.
        data.page = if (datas.isNullOrEmpty().not()) 3 else 2//是否有数据
        data.items = datas

        // The first item's hint becomes the source, or an empty string when there are no items.
        data.source = (datas?.firstOrNull() as SessionInfo?)?.hint.orEmpty()


        //更新
        withContext(Dispatchers.Main) {
            // Views are rebuilt first, and then the list collection is told that its data changed.
            HotWidgetUpdater.update()
            HotWidgetUpdater.refreshListData()
        }

        return true
    }

    override fun getDelay(index: Int): Long {
        Multiple.current // 触发 current 的初始化
        // The delay is 10 × 60 × 1000 = 600000 ms, ten minutes, for every index.
        return 10 * 60 * 1000L
    }
}
