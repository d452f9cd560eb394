/*
 * Pushes HotWidgetProvider state to every placed hot widget through AppWidgetManager. update
 * builds a new HotWidgetRemoteViews for each widget id and replaces that widget's layout.
 * refreshListData only tells each widget's AppComponentHolder.hot_list collection view that its
 * data changed. Below Android O both methods do nothing and return false, and any exception is
 * printed and also yields false.
 */
package app.widget.update

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.storage.files.AppHolder
import app.main.feature.news.AppComponentHolder
import app.widget.hot.view.HotWidgetRemoteViews
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

object HotWidgetUpdater {

    /**
     * 获取 AppWidgetManager
     *
     * @param context 上下文
     * @return AppWidgetManager
     */
    fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }

    /**
     * 通知列表数据已变化
     *
     * @return true:成功 false:失败
     */
    fun refreshListData(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val context = AppHolder.instance.getContext()
                val appWidgetManager = getAppWidgetManager(context)
                //获取组件
                val componentName = ComponentName(context, HotWidgetProvider::class.java)
                //获取ID
                val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
                //更新数据
                widgetIds?.forEach { widgetId ->
                    appWidgetManager.notifyAppWidgetViewDataChanged(
                            widgetId,
                            AppComponentHolder.hot_list
                    )
                }
                // True is also returned when getAppWidgetIds gives an empty array, so it does not
                // prove that a widget was notified.
                return true
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        return false
    }

    /**
     * 更新
     *
     * @return true:成功 false:失败
     */
    fun update(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val context = AppHolder.instance.getContext()
                val appWidgetManager = getAppWidgetManager(context)
                val componentName = ComponentName(context, HotWidgetProvider::class.java)

                val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
                widgetIds?.forEach { widgetId ->
                    val remoteViews = HotWidgetRemoteViews()
                    remoteViews.update()//更新
                    // This replaces the widget's whole layout with the just-built views.
                    appWidgetManager.updateAppWidget(widgetId, remoteViews)
                }
                return true
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        return false
    }

}
