/*
 * Builds the list shown on a tools screen and reacts when one entry is tapped. At construction a
 * task loads items from ToolRepository, sets each item's icon by its type and publishes the result
 * through toolsData. A tap first sends one event for the item's type to EventDispatcher, then runs
 * that type's action. Seven of the eight known types ask a freshly created engine for one
 * permission or setting state and log it with EventLogger, while type 511 toggles the flashlight.
 * Unknown types, and failures in types 111, 211 and 511, show a failure dialog.
 */
package app.tools.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.base.BaseViewModel
import app.device2.EventLogger
import app.core.ui.ext.launchTask
import app.scene.warmup.EngineProvider
import app.tools.model.ToolItem
import app.tools.model.ToolItemList
import app.tools.source.ToolRepository
import app.cleanup.tools.dialog.showFailureDialog
import app.flashlight.FlashlightController
import app.console.report.EventDispatcher

class ToolsViewModel(private val repository: ToolRepository) : BaseViewModel() {
    /**
     * Stays empty until the init task completes, then holds one ToolItemList whose items already
     * carry their icons.
     */
    val toolsData = MutableLiveData<ToolItemList>()

    init {
        // Uses .value, and LiveData's setValue must run on the main thread, so the task has to
        // resume there when it makes this assignment.
        launchTask {
            val toolItems = loadToolsData()
            toolsData.value = toolItems
        }
    }

    /**
     * Every type is reported before its action runs, including unknown ones, which take the else
     * value; exceptions from the reporting calls are not caught here.
     */
    fun handleToolClick(context: Context, item: ToolItem) {
        val type = item.type
        // 按工具类型选取上报的事件名
        val toolEvent = when (type) {
            111 -> o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 242)
            211 -> o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 99)
            311 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 24)
            411 -> o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 12)
            511 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 136)
            611 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 160)
            711 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 252)
            811 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 237)
            else -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 11)
        }

        // toolEvent is passed in when the map is built and is then stored again under a second
        // key, so the dispatched map carries it.
        val dataMap = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOoOOO0(byteArrayOf(), 10, toolEvent)
        dataMap.put(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 224), toolEvent)

        // Runs before any type-specific work, so a tap is reported even if the action below fails.
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oO0OoOOo(byteArrayOf(), 205, EventDispatcher, dataMap)

        when (type) {
            // Any failure inside reportFloatWindowState is printed and shown as a failure dialog
            // instead of reaching the caller.
            111 -> {
                try {
                    reportFloatWindowState(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showFailureDialog(context)
                }
            }

            211 -> {
                try {
                    reportNotificationState(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    showFailureDialog(context)
                }
            }

            // This branch, like 411, 611, 711 and 811, has no try, so an exception from the engine
            // or the logger propagates out of handleToolClick.
            311 -> {
                val engine = EngineProvider.getInstance().createEngine()
                val result = engine.isOverlayGranted(context)
                val eventName = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 162)
                // The label is a fixed prefix with the check result appended through its string
                // form.
                val eventLabel = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 227) + result
                EventLogger.log(eventName, eventLabel)
            }

            411 -> {
                val engine = EngineProvider.getInstance().createEngine()
                val result = engine.isUsageStatsGranted(context)
                val eventName = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 102)
                val eventLabel = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 252) + result
                EventLogger.log(eventName, eventLabel)
            }

            511 -> {
                try {
                    // Reads the current torch state on each tap, so repeated taps alternate
                    // between on and off.
                    if (!FlashlightController.isTorchEnabled) {
                        FlashlightController.turnOn()
                    } else {
                        FlashlightController.turnOff()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showFailureDialog(context)
                }
            }

            611 -> {
                val engine = EngineProvider.getInstance().createEngine()
                val result = engine.isBatteryOptimized(context)
                val eventName = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 249)
                val eventLabel = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 113) + result
                EventLogger.log(eventName, eventLabel)
            }

            711 -> {
                val engine = EngineProvider.getInstance().createEngine()
                val result = engine.isAccessibilityEnabled(context)
                val eventName = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 28)
                val eventLabel = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 227) + result
                EventLogger.log(eventName, eventLabel)
            }

            811 -> {
                val engine = EngineProvider.getInstance().createEngine()
                val result = engine.isFloatWindowEnabled(context)
                val eventName = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 176)
                val eventLabel = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 46) + result
                EventLogger.log(eventName, eventLabel)
            }

            else -> {
                // Reached for any type outside the eight handled codes, for example 0 or 911,
                // after the event has still been dispatched.
                showFailureDialog(context)
            }
        }
    }


    /**
     * Icons are written onto the repository's items in place, one lookup per item type, before the
     * items are wrapped into the returned ToolItemList.
     */
    suspend fun loadToolsData(): ToolItemList {
        // 从仓库获取工具列表
        val itemList = repository.getToolItems()
        // 按工具类型设置图标
        itemList.forEach { item ->
            item.iconRes = repository.getIconRes(item.type)
        }

        return ToolItemList(items = itemList)
    }


    /**
     * Creates a new engine on each call and logs the float-window check result under a fixed event
     * name; its failures are caught by the 111 branch.
     */
    fun reportFloatWindowState(context: Context) {
        val engine = EngineProvider.getInstance().createEngine()
        val result = engine.isFloatWindowShown(context)
        val eventName = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 168)
        val eventLabel = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 102) + result
        EventLogger.log(eventName, eventLabel)
    }


    /**
     * Follows the same steps as reportFloatWindowState but checks notification state; it is used
     * by the 211 branch, which catches its failures.
     */
    fun reportNotificationState(context: Context) {
        val engine = EngineProvider.getInstance().createEngine()
        val result = engine.isNotificationEnabled(context)
        val eventName = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 188)
        val eventLabel = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 142) + result
        EventLogger.log(eventName, eventLabel)
    }


}
