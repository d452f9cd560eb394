/*
 * Dispatches a report event labelled by cleanType, then launches a cleaning scene when the type is
 * 2 or 4 and there are selected requests. Each selected request adds its items to the fragment's
 * cleanItems and becomes one CoroutineTask named by its text. Those tasks are attached to a scene
 * object, which is registered under a fixed id and then run by that same id. Any other type only
 * sends the report and empties cleanItems.
 */
package app.clean.action

import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.text.StringDecoder as ByteStringDecoder
import app.core.bridge.call.CallBridge as ReportHelper
import app.console.report.EventDispatcher
import app.scenes.model.QQCacheCleanScenes
import app.scenes.model.WechatCacheCleanScenes
import app.config.model2.CoroutineTask
import support.text.StringDecoder

/**
 * 上报清理事件，再按清理类型注册并启动对应的清理场景
 */
class SceneLaunchAction(private val fragment: TxCleanFragment) : Function0<Unit> {
    override fun invoke() {
        // Types 2 and 4 each get their own label, and every other type shares one default.
        val task = when (fragment.cleanType) {
            2 -> StringDecoder.decode(byteArrayOf(), 253)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
            else -> StringDecoder.decode(byteArrayOf(), 136)
        }
        val params = ReportHelper.createParams(byteArrayOf(), 253, task)
        // The same label is also stored under a second key in the report params.
        params.put(ByteStringDecoder.decode(byteArrayOf(), 183), task)
        ReportHelper.dispatch(byteArrayOf(), 241, EventDispatcher, params)
        // Cleared first so a repeated launch does not pile onto items from an earlier run.
        fragment.cleanItems.clear()
        val bindTasks =
            arrayListOf<CoroutineTask>()
        when (fragment.cleanType) {
            4 -> {
                if (fragment.mModel.state.requests?.isNotEmpty() == true) {
                    fragment.mModel.state.requests?.forEach {
                        // The !! throws if a selected request has null items, which stops the
                        // launch before any scene is registered.
                        fragment.cleanItems.addAll(it.items!!)
                        bindTasks.add(
                            CoroutineTask(
                                it.text,
                                HideDelayCoroutine()
                            )
                        )
                    }
                    // Registration must come first, and id 101 must match the one passed to
                    // runScenes4Received.
                    ScenesManager.getInstance().register(
                        101,
                        QQCacheCleanScenes(ReportEventLambda(fragment)).apply {
                            // Here the tasks are appended to the scene's existing list, while type
                            // 2 below replaces taskItems outright.
                            executionTasks.addAll(bindTasks)
                        })
                    ScenesManager.getInstance().runScenes4Received(
                        fragment.requireActivity(),
                        101
                    )
                }
            }
            2 -> {
                if (fragment.mModel.state.requests?.isNotEmpty() == true) {
                    fragment.mModel.state.requests?.forEach {
                        fragment.cleanItems.addAll(it.items!!)
                        bindTasks.add(
                            CoroutineTask(it.text, CleanWaitCoroutine())
                        )
                    }
                    ScenesManager.getInstance().register(
                        100,
                        WechatCacheCleanScenes(ReportLambda(fragment)).apply {
                            taskItems = bindTasks
                        })
                    ScenesManager.getInstance().runScenes4Received(
                        fragment.requireActivity(),
                        100
                    )
                }
            }
            else -> {
            }
        }
    }
}
