/*
 * Drives a scene's loading screen: it resolves a scene page from the session config, starts an ad
 * load, runs the scene's steps, and plays segments of a Lottie animation. applySceneConfig must
 * run first, because it sets scenePage and sceneConfig, which nearly every other method reads.
 * runTask runs the step group and reports progress through runProgressLiveData. It then waits on
 * adLoadedLiveData, which observeAdLoadState and waitAdLoadEnd fill in, until its time budget runs
 * out. The animation methods report through a Consumer; playAnimationLoop is stopped by
 * endLoopAnimation.
 */
package app.scenes.adloading

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

import app.core.ad.dialog.open.BaseAdAdapter
import app.ads.core.manager.AdManager
import app.ad.model.AdSlotKey
import androidx.core.util.Consumer
import app.media.model.CountdownCallback
import app.config.model2.EventRecord
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.config.model2.SessionInfo
import app.scenes.landing.ScenePage
import app.junk.permission.AppLog
import app.core.ui.ext.launchTask
import app.ui.mvvm.base.BaseViewModel
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as StringCipher

class ScenesViewModel : BaseViewModel() {

    /**
     * Reading this before applySceneConfig has found a scene throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scenePage: ScenePage
    lateinit var sceneConfig: SessionInfo
    /**
     * runTask turns this into its budget in milliseconds: 8 becomes 8000 ms, shared by the steps
     * and the ad wait.
     */
    val timeoutSeconds = 8

    /**
     * Null means the ad result is not known yet; waitAdLoadEnd polls until it turns non-null.
     */
    val adLoadedLiveData = MutableLiveData<Boolean?>()
    val adVisibility = MutableLiveData<Boolean>()
    val runProgressLiveData = MutableLiveData<ItemGroup?>()

    fun requireSceneInfo(): ScenePage = scenePage

    fun getTaskState(): SceneItem {
        return scenePage.getSceneInfo()
    }
    val taskState: SceneItem @JvmName("taskState") get() = getTaskState()

    fun getSceneData(): EventRecord? {
        return scenePage.createSceneConfig()
    }

    /**
     * Succeeds only when the config is non-null and ScenesManager knows its type; any other case
     * logs an error and posts finishEvent true.
     */
    fun applySceneConfig(sceneConfig: SessionInfo?) {
        var result = false
        if (null == sceneConfig) {
            AppLog.logError(
                ByteStringDecoder.decode(byteArrayOf(), 239),
                StringCipher.decode(byteArrayOf(), 255)
            )
        } else {
            this.sceneConfig = sceneConfig
            val scene = ScenesManager.getInstance().getScene(sceneConfig.type)
            if (null != scene) {
                this.scenePage = scene
                // Posts the overlay group right away, so observers can draw the step list before
                // runTask starts.
                scene.createOverlay()?.let { runProgressLiveData.value = it }
                result = true
            } else {
                AppLog.logError(
                    ByteStringDecoder.decode(byteArrayOf(), 25),
                    StringCipher.decode(byteArrayOf(), 33) + sceneConfig.type + "]"
                )
            }
        }
        if (!result) finishEvent.setValue(true)
    }

    /**
     * With a non-empty label, the result comes later through ConnectingViewModel, which holds the
     * consumer. With a null or empty label, the consumer gets true at once, so the flow goes on
     * without an ad.
     */
    fun prepareResources(context: Context, resultConsumer: Consumer<Boolean>) {
        sceneConfig.label?.takeIf { it.isNotEmpty() }?.let {
            // inline-obfuscated log prefix, decoded in place
            val prefix = byteArrayOf()
            var index = 5
            while (index >= 1) {
                prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
                index--
            }
            prefix[0] = (prefix[0].toInt() xor 104).toByte()
            AppLog.logError(
                StringCipher.decode(byteArrayOf(), 221),
                String(prefix, Charsets.UTF_8) + ByteStringDecoder.decode(byteArrayOf(), 190) + it
            )
            BaseAdAdapter.loadAd(context, it, false,
                ConnectingViewModel(this, it, resultConsumer)
            )
        } ?: run {
            AppLog.logError(
                StringCipher.decode(byteArrayOf(), 111),
                StringCipher.decode(byteArrayOf(), 44)
            )
            resultConsumer.accept(true)
        }
    }

    /**
     * All callbacks pass (total, index, true). A step group with 3 items reports (3,0) and (3,1)
     * inside the loop, then (3,2) once the ad wait is over.
     */
    fun runTask(runStepGroup: ItemGroup?, resultConsumer: CountdownCallback<Int, Int, Boolean>) {
        launchTask {
            val runGroupSteps = runStepGroup?.items
            // A null group or an empty item list still waits 2 s, so the screen does not flash
            // past, then reports (0,0,true).
            if (runGroupSteps.isNullOrEmpty()) {
                delay(2_000)
                resultConsumer.invoke(0, 0, true)
                return@launchTask
            }

            val currentTimeMillis = System.currentTimeMillis()
            for (i in 0 until runGroupSteps.size) {
                // 执行任务
                val runGroupStep = runGroupSteps[i]
                // The state is set to 2 and posted before the action runs, then set to 3
                // afterwards; the last item's 3 is posted only after the loop.
                runGroupStep.state = 2
                runProgressLiveData.value = runStepGroup
                runGroupStep.action()
                runGroupStep.state = 3
                // The last step is not reported here, so that the final report can be held until
                // the ad wait ends.
                if (i < runGroupSteps.size - 1) {
                    runProgressLiveData.value = runStepGroup
                    resultConsumer.invoke(runGroupSteps.size, i, true)
                }
            }

            val loadTimeout = timeoutSeconds * 1000L
            val elapsedTime = System.currentTimeMillis() - currentTimeMillis
            // If the steps took 9000 ms against 8000 ms, there is no wait. If they took 3000 ms,
            // the ad gets up to 5000 ms more.
            if (elapsedTime > loadTimeout) {
                runProgressLiveData.value = runStepGroup
                resultConsumer.invoke(runGroupSteps.size, runGroupSteps.size - 1, true)
            } else {
                //等待广告加载完成或超时
                waitAdLoadEnd(loadTimeout - elapsedTime)
                // The ad result is ignored here; the final report is the same whether or not the
                // ad loaded.
                resultConsumer.invoke(runGroupSteps.size, runGroupSteps.size - 1, true)
            }
        }
    }

    /**
     * Null scene data gives false. With no point range it gives true without playing. Otherwise it
     * plays frames point.first to point.second once and gives true when the animation ends or is
     * cancelled.
     */
    fun loadAnimation(lottieAnimationView: LottieAnimationView, resultConsumer: Consumer<Boolean>) {
        val sceneConfig = getSceneData()
        if (null == sceneConfig) {
            AppLog.logError(
                StringCipher.decode(byteArrayOf(), 43),
                ByteStringDecoder.decode(byteArrayOf(), 237)
            )
            resultConsumer.accept(false)
        } else {
            lottieAnimationView.setAnimation(sceneConfig.value)
            sceneConfig.point?.let {
                lottieAnimationView.setMinAndMaxFrame(
                    it.first,
                    it.second
                )
                lottieAnimationView.setSpeed(1f)
                lottieAnimationView.repeatCount = 0
                lottieAnimationView.repeatMode = ValueAnimator.RESTART
                lottieAnimationView.addAnimatorListener(object :
                    AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation1: Animator) {
                        super.onAnimationEnd(animation1)
                        // Removing all listeners, not just this one, stops a later play from
                        // calling this consumer again; it also drops any listener added elsewhere.
                        lottieAnimationView.removeAllAnimatorListeners()
                        resultConsumer.accept(true)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        lottieAnimationView.removeAllAnimatorListeners()
                        resultConsumer.accept(true)
                    }
                })
                lottieAnimationView.playAnimation()
            } ?: run {
                resultConsumer.accept(true)
            }
        }
    }

    /**
     * Setting the repeat count to 0 lets the current infinite pass finish and fire onAnimationEnd.
     * This method does not call playAnimation, so it only acts on an animation that is already
     * running.
     */
    fun endLoopAnimation(
        lottieAnimationView: LottieAnimationView,
        resultConsumer: Consumer<Boolean>
    ) {
        lottieAnimationView.setRepeatCount(0)
        lottieAnimationView.addAnimatorListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation1: Animator) {
                super.onAnimationEnd(animation1)
                lottieAnimationView.removeAllAnimatorListeners()
                resultConsumer.accept(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                lottieAnimationView.removeAllAnimatorListeners()
                resultConsumer.accept(true)
            }
        })
    }

    /**
     * Works like loadAnimation, but on the origin frame range. It calls the scene info's listener
     * before the segment starts, and gives true at once if there is no data or no origin.
     */
    fun playAnimationOnce(
        lottieAnimationView: LottieAnimationView,
        resultConsumer: Consumer<Boolean>
    ) {
        val sceneConfig = getSceneData()

        sceneConfig?.origin?.let {
            scenePage.getSceneInfo().listener?.invoke()
            lottieAnimationView.setMinAndMaxFrame(
                it.first,
                it.second
            )
            lottieAnimationView.setSpeed(1f)
            lottieAnimationView.repeatCount = 0
            lottieAnimationView.repeatMode = ValueAnimator.RESTART
            lottieAnimationView.addAnimatorListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation1: Animator) {
                    super.onAnimationEnd(animation1)
                    lottieAnimationView.removeAllAnimatorListeners()
                    resultConsumer.accept(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    lottieAnimationView.removeAllAnimatorListeners()
                    resultConsumer.accept(true)
                }
            })
            lottieAnimationView.playAnimation()
        } ?: run {
            resultConsumer.accept(true)
        }
    }

    /**
     * Loops the anchor range with no end and never calls the consumer while looping;
     * endLoopAnimation must be used to stop it. The consumer is called, with true, only when there
     * is no anchor range.
     */
    fun playAnimationLoop(
        lottieAnimationView: LottieAnimationView,
        resultConsumer: Consumer<Boolean>
    ) {
        val sceneConfig = getSceneData()

        sceneConfig?.anchor?.let {
            lottieAnimationView.setMinAndMaxFrame(
                it.first,
                it.second
            )
            lottieAnimationView.setSpeed(1f)
            lottieAnimationView.repeatCount = ValueAnimator.INFINITE
            lottieAnimationView.repeatMode = ValueAnimator.RESTART
            lottieAnimationView.playAnimation()
        } ?: run {
            resultConsumer.accept(true)
        }
    }

    /**
     * Returns null for missing or empty ids. Ids the manager does not know are skipped, so the
     * list can be empty or shorter than ids.
     */
    fun getSceneItems(): List<ScenePage>? {
        val ids = sceneConfig.ids
        if (ids.isNullOrEmpty()) {
            return null
        }
        val list = mutableListOf<ScenePage>()
        ids.forEach { id ->
            ScenesManager.getInstance().getScene(id)?.let {
                list.add(it)
            }
        }
        return list
    }

    /**
     * 等待广告加载完成或超时
     * @return the ad load result, or false on timeout
     */
    suspend fun waitAdLoadEnd(timeoutMillis: Long): Boolean {
        // Polls every 100 ms instead of observing the LiveData. It returns early once
        // observeAdLoadState or another writer posts a non-null value.
        val withTimeoutOrNull = withTimeoutOrNull(timeoutMillis) {
            var adLoaded = adLoadedLiveData.value
            while (adLoaded == null) {
                delay(100)
                adLoaded = adLoadedLiveData.value
            }
            return@withTimeoutOrNull adLoaded
        }
        // A timeout gives null here, which becomes false.
        val b = withTimeoutOrNull ?: false
        // After a timeout, the LiveData is filled from the current availability so later readers
        // get an answer. The returned value stays false even if isAdAvailable reports true.
        if (adLoadedLiveData.value == null) {
            val label = sceneConfig.label ?: ""
            adLoadedLiveData.value = AdManager.getInstance().isAdAvailable(label)
        }
        return b
    }

    /**
     * 广告ready监听
     */
    fun observeAdLoadState() {
        // A missing label sets false at once, so waitAdLoadEnd stops waiting on its next poll.
        val label = sceneConfig.label
        if (label.isNullOrEmpty()) {
            adLoadedLiveData.value = false
            return
        }

        val consumer = Consumer<AdSlotKey<app.ad.entry.AdConfig>> {
            AppLog.logInfo(ByteStringDecoder.decode(byteArrayOf(), 103), it.toString())
            // third status value: re-check whether the ad is available
            if (it.status.ordinal == 2) {
                adLoadedLiveData.value = AdManager.getInstance().isAdAvailable(label)
            }
        }

        // Statuses other than the one checked below are only logged and leave adLoadedLiveData
        // unchanged.
        AdManager.getInstance().requestAd(label, consumer)
    }
}
