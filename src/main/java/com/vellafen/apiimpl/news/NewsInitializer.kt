/*
 * Sets up the news module at startup. It installs the tab navigator factory, the route fragment
 * builder and the Glide image loader. It then asks the app widget manager whether any hot-list
 * widget is placed. Only if one exists does it refresh the hot data once and schedule the hot news
 * and hot time workers.
 */
package com.vellafen.apiimpl.news

import android.content.ComponentName
import android.os.Build
import app.android.ViewTargetCore
import app.image.GlideImageLoader
import app.storage.files.AppHolder
import app.ui.tabs.TabNavigator
import app.ui.tabs.TabNavigatorFactory
import app.widget.update.HotWidgetUpdater
import app.widget.hot.worker.HotNewsWorker
import app.widget.hot.worker.HotTimeWorker
import com.vellafen.api.manager.worker.ProxyWorker
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import app.startup2.StartupInitializer
import app.navigation.fragment.RouteHolder
import app.startup.tasks.ConfigMerger
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

class NewsInitializer : StartupInitializer() {
    override fun init() {
        TabNavigator.instance().factory = TabNavigatorFactory()
        RouteHolder.fragmentCache = BiFunction { flag, tab -> ConfigMerger().apply(flag, tab) } // the news tab page's builder
        ViewTargetCore.instance.value = GlideImageLoader() // the news pictures' loader

        val context = AppHolder.getContext()
        // 检查热榜组件是否存在
        var hotWidgetExists = false
        // Widget detection runs only on Android O and above; on older versions hotWidgetExists
        // stays false, so no refresh or scheduling happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = HotWidgetUpdater.getAppWidgetManager(context)
            val tokenWidgetComponents =
                ComponentName(context, HotWidgetProvider::class.java)
            // Any failure querying widget ids is printed and treated as no widget placed.
            try {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(tokenWidgetComponents)
                // A null or empty id array both count as no widget.
                if (appWidgetIds?.isNotEmpty() == true) {
                    hotWidgetExists = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (hotWidgetExists) {
            // 手动拉一次hot的数据
            HotWidgetUpdater.update()

            // 调度热榜后台任务
            ProxyWorker.schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(5))
            ProxyWorker.schedule(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0))
        }
    }
}
