/*
 * Backs a hot-news home-screen widget. One NewsPage lives in a shared AtomicReference that other
 * components read through the companion accessors. ProxyWorker schedules HotNewsWorker and
 * HotTimeWorker when the first widget instance is enabled and cancels both when the last one goes.
 * onReceive reacts to one custom action by refreshing through HotWidgetUpdater when the page is
 * empty, then fetching right away. onUpdate pushes freshly built RemoteViews to each widget id,
 * and the remaining callbacks only log.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import support.text.StringDecoder
import app.news.log.core.ext.i
import app.news.log.core.logger.L
import app.news.model.NewsPage
import app.widget.update.HotWidgetUpdater
import app.widget.hot.view.HotWidgetRemoteViews
import app.widget.hot.worker.HotNewsWorker
import app.widget.hot.worker.HotTimeWorker
import com.vellafen.api.manager.worker.ProxyWorker
import support.text.StringDecoder as TextCipher
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class HotWidgetProvider : AppWidgetProvider() {

    companion object {
        @JvmField
        val widgetState: AtomicReference<NewsPage> = AtomicReference(NewsPage())

        init {
            StringDecoder.decode(byteArrayOf(), 82)
            StringDecoder.decode(byteArrayOf(), 134)
            StringDecoder.decode(byteArrayOf(), 221)
        }

        /**
         * Returns the shared page and puts a new empty NewsPage in place if the reference holds
         * null, so callers never receive null.
         */
        fun getState(): NewsPage {
            var state = widgetState.get()
            if (state == null) {
                state = NewsPage()
                widgetState.set(state)
            }
            return state
        }

        /**
         * A null source is stored as an empty keyword, not null. Only keyword changes; page and
         * items are left as they were.
         */
        fun setSource(value: String?) {
            getState().keyword = value ?: ""
        }

        // The widget's state under the names the worker, list service, views and detail page use.
        val currentData: NewsPage get() = getState()
        fun currentState(): NewsPage = getState()
        fun currentHotSearch(): NewsPage = getState()
        fun resetWidgetState(keyword: String) = setSource(keyword)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        L.i(TextCipher.decode(byteArrayOf(), 246), TextCipher.decode(byteArrayOf(), 105))
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        L.i(StringDecoder.decode(byteArrayOf(), 222), TextCipher.decode(byteArrayOf(), 200))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        L.i(StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 223))
        // 小部件全部删除的时候取消worker，停止拉新
        ProxyWorker.run {
            cancel(HotNewsWorker::class.java)
            cancel(HotTimeWorker::class.java)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        L.i(TextCipher.decode(byteArrayOf(), 141), TextCipher.decode(byteArrayOf(), 113))
        // [在小部件第一次激活的时候拉取数据]
        ProxyWorker.run {
            // HotNewsWorker starts after 5000 ms, while HotTimeWorker runs at once (0 ms).
            schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(5))
            schedule(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0))
        }
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive runs first so the standard widget broadcasts still reach onUpdate,
        // onEnabled and the other callbacks before the custom action is checked.
        super.onReceive(context, intent)
        if (context == null) return
        if (intent == null) return
        val action = intent.action ?: return
        L.i(TextCipher.decode(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 53) + action)
        when (action) {
            // Only this one action is handled; any other action is logged and ignored.
            StringDecoder.decode(byteArrayOf(), 129) -> {
                val ws = getState()
                // True when items is null or holds no entries. In that case paging drops back to 1
                // and the widget is redrawn and its list refreshed before the fetch.
                if (ws.items == null || ws.items.isNullOrEmpty()) {
                    getState().run {
                        page = 1
                    }
                    HotWidgetUpdater.run {
                        update()
                        refreshListData()
                    }
                }
                // Scheduled with no delay whether or not the page had items.
                ProxyWorker.schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(0))
            }
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        L.i(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 189))
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        L.i(TextCipher.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 123))
        if (context == null) return
        if (appWidgetManager == null) return
        if (appWidgetIds == null) return
        for (id in appWidgetIds) {
            // Each widget id gets its own HotWidgetRemoteViews. update() fills it before the same
            // instance is handed to the manager.
            HotWidgetRemoteViews().apply {
                update()
                appWidgetManager.updateAppWidget(id, this)
            }
        }
    }
}
