/*
 * Asks the launcher to pin the memory widget and builds its views. requestPinWidget first calls
 * hasActiveWidgets and stops if an instance already exists. Otherwise it asks the launcher to pin
 * MemoryWidgetProvider, with a broadcast to BootReceiver as the confirmation callback, then saves
 * and logs the result. buildPercentViews turns a percentage into RemoteViews: a text label, one of
 * twelve ring icons picked by tens bucket, and a tap broadcast. The one piece of shared state is
 * clickIntent, created on the first build and reused afterwards. Pinning and the pinned check only
 * act on API 26 and above.
 */
package app.widget.memory

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider

import support.text.StringDecoder
import app.scenes.lib.IconResources
import app.scenes.lib.ProgressObserver
import app.scenes.lib.R
import mmkv.store.PreferenceWriter
import app.junk.permission.AppLog
import support.text.StringDecoder as StringCipher

import app.boot.BootReceiver

/**
 * 桌面小组件管理器
 *
 * 核心功能：
 * 1. 请求将「内存监控」小组件添加到系统桌面（需用户确认）
 * 2. 根据内存百分比构建小组件视图
 */
object MemoryWidgetManager {

    /**
     * Click intent shared by every buildPercentViews call. The first build creates it with that
     * call's context and later builds reuse it, so anything assigning it beforehand decides what a
     * widget tap sends.
     */
    @JvmField
    var clickIntent: Intent? = null

    init {
        StringCipher.decrypt(byteArrayOf(), 198)
    }

    /**
     * 请求将小组件固定（添加）到系统桌面。
     *
     * - Android 8.0 (API 26)+：使用系统 [AppWidgetManager.requestPinAppWidget] 发起添加请求，
     *   桌面会弹出确认对话框，用户点击"添加"后即可放置。
     * - Android < 8.0：不支持系统发起小组件固定请求。
     * - 已存在活跃的小组件实例时不再发起请求。
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun requestPinWidget(context: Context) {
        // 小组件仅面向 Android 8.0+ 设备
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = getAppWidgetManager(context)
            val appWidgetProvider = ComponentName(context, MemoryWidgetProvider::class.java)

            // 防护：已存在活跃小组件时跳过，避免重复添加
            if (hasActiveWidgets(appWidgetManager, appWidgetProvider)) {
                // An existing instance ends the request here, so no second pin dialog appears; the
                // skip is only logged.
                AppLog.logError(StringCipher.decrypt(byteArrayOf(), 68), StringCipher.decrypt(byteArrayOf(), 160))
                return
            }

            try {
                // Explicit broadcast to BootReceiver, wrapped below so the launcher can fire it
                // after the user confirms placement.
                val successCallbackIntent = Intent().apply {
                    action = StringDecoder.decode(byteArrayOf(), 215)
                    setClass(context, BootReceiver::class.java)
                }
                // Request code 10086 keeps this PendingIntent apart from the click one built with
                // 0; FLAG_UPDATE_CURRENT refreshes the extras of a matching existing one.
                val successCallback = PendingIntent.getBroadcast(
                    context, 10086, successCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )

                // 向系统桌面发起放置请求——桌面会弹出确认框，用户点击"添加"后成功
                val widgetIdString = appWidgetManager.requestPinAppWidget(
                    appWidgetProvider,
                    null,
                    successCallback
                )

                // requestPinAppWidget returns a Boolean saying whether the launcher accepted the
                // request, not a widget id, so its text form is what gets saved and logged.
                PreferenceWriter.saveString(widgetIdString.toString())
                AppLog.logError(
                    StringDecoder.decode(byteArrayOf(), 59),
                    StringDecoder.decode(byteArrayOf(), 198) + widgetIdString
                )
            } catch (e: Exception) {
                // Failures are printed and swallowed, so the caller gets no signal that pinning
                // failed.
                e.printStackTrace()
            }
        }
    }

    /**
     * 检查是否已有活跃的小组件实例存在。
     */
    fun hasActiveWidgets(
        appWidgetManager: AppWidgetManager,
        appWidgetProvider: ComponentName
    ): Boolean {
        return try {
            val appWidgetIds = appWidgetManager.getAppWidgetIds(appWidgetProvider)
            // A null or empty id array means no instance is placed. Any exception also counts as
            // none, so requestPinWidget would then go ahead and ask to pin.
            appWidgetIds != null && appWidgetIds.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 查询是否已将小组件固定到桌面。
     * @return true 表示已存在活跃的小组件实例
     */
    fun isWidgetPinned(context: Context): Boolean {
        // Below API 26 this always reports not pinned, which matches requestPinWidget doing
        // nothing there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        return hasActiveWidgets(
            getAppWidgetManager(context),
            ComponentName(context, MemoryWidgetProvider::class.java)
        )
    }

    /**
     * 根据内存百分比构建小组件 [RemoteViews]。
     *
     * - 显示当前内存百分比文字
     * - 根据百分比区间选择圆形进度图标（scenes_cir_1 ~ scenes_cir_12）
     * - 点击小组件上任意位置触发 [BootReceiver.ACTION_REPORT] 广播
     *
     * @param context Application 或 Activity Context
     * @param percent 内存百分比（0~100）
     * @return 构建好的 [RemoteViews]，异常时返回 null
     */
    fun buildPercentViews(context: Context, percent: Long): RemoteViews? {
        try {
            // 加载小组件布局并设置百分比数字
            RemoteViews(context.packageName, ProgressObserver.scenes_widget_speed)
                .apply {
                    // The label is the number followed by a decoded suffix. percent is not
                    // clamped, so a value like 150 is shown as given.
                    setTextViewText(R.id.percent, percent.toString() + StringCipher.decrypt(byteArrayOf(), 25))

                    // 根据百分比区间映射到对应的圆形进度图标
                    val resId = when {
                        percent == 0L -> IconResources.scenes_cir_1
                        1L <= percent && 9 >= percent -> IconResources.scenes_cir_2
                        10 <= percent && 19 >= percent -> IconResources.scenes_cir_3
                        20 <= percent && 29 >= percent -> IconResources.scenes_cir_4
                        30 <= percent && 39 >= percent -> IconResources.scenes_cir_5
                        40 <= percent && 49 >= percent -> IconResources.scenes_cir_6
                        50 <= percent && 59 >= percent -> IconResources.scenes_cir_7
                        60 <= percent && 69 >= percent -> IconResources.scenes_cir_8
                        70 <= percent && 79 >= percent -> IconResources.scenes_cir_9
                        80 <= percent && 89 >= percent -> IconResources.scenes_cir_10
                        90 <= percent && 99 >= percent -> IconResources.scenes_cir_11
                        percent == 100L -> IconResources.scenes_cir_12
                        else -> IconResources.scenes_cir_1
                    }
                    setImageViewResource(R.id.percent_icon, resId)

                    val rootViewId = R.id.rootView

                    if (clickIntent == null) {
                        clickIntent = Intent(BootReceiver.ACTION_REPORT).setClass(context, BootReceiver::class.java)
                    }

                    // Request code 0 with the same cached intent yields the same PendingIntent on
                    // every rebuild, updated in place rather than duplicated.
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        0,
                        clickIntent!!,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // Bound to the root view, so a tap anywhere on the widget sends the broadcast.
                    setOnClickPendingIntent(rootViewId, pendingIntent)
                }
                .also { return it }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when building threw, so callers must handle null.
        return null
    }

    fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }
}
