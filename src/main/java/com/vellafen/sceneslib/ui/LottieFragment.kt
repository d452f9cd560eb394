package com.vellafen.sceneslib.ui

import androidx.databinding.ViewDataBinding
import androidx.core.util.Consumer
import app.ui.mvvm.base.BaseBindingFragment
import app.ui.mvvm.base.BaseViewModel
import common.kit.runtime.task.flow.helper.StepRunner
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class LottieFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<T, VM>() {

    override fun initData() {
        val scope = this.scope
        // Each step suspends until the subclass reports its result through the callback.
        val runner = StepRunner(null).apply {
            onInactive = Runnable { onAnimationStateChanged(false) }
            onActive   = Runnable { onAnimationStateChanged(true) }

            addStep(object : StepRunner.Step {
                override suspend fun execute() = suspendCoroutine<Boolean> { cont ->
                    val step = StepRunner.StepContinuation(cont)
                    observePlayback { isPlaying -> step.resume(isPlaying) }
                }
            })

            addStep(object : StepRunner.Step {
                override suspend fun execute() = suspendCoroutine<Boolean> { cont ->
                    val step = StepRunner.StepContinuation(cont)
                    observeLoading { loading -> step.resume(loading) }
                }
            })

            addStep(object : StepRunner.Step {
                override suspend fun execute() = suspendCoroutine<Boolean> { cont ->
                    val step = StepRunner.StepContinuation(cont)
                    awaitFirstFrame { ready -> step.resume(ready) }
                }
            })
        }
        scope.launch {
            runner.runAll()
        }
    }

    /** The first step: by default the page's [onPrepare]. */
    open fun observePlayback(cb: Consumer<Boolean>) = onPrepare(cb)

    /** The second step: by default the page's [loadBinding]. */
    open fun observeLoading(cb: Consumer<Boolean>) = loadBinding(cb)

    /** The third step: by default the page's [observeCompletion]. */
    open fun awaitFirstFrame(cb: Consumer<Boolean>) = observeCompletion(cb)

    /** The third step under the names some pages give it; by default it ends at once. */
    open fun observeCompletion(cb: Consumer<Boolean>) = startAction(cb)

    open fun startAction(cb: Consumer<Boolean>) {
        cb.accept(true)
    }

    /** The first two steps under the names some pages give them; by default each ends at once. */
    open fun onPrepare(cb: Consumer<Boolean>) {
        cb.accept(true)
    }

    open fun loadBinding(cb: Consumer<Boolean>) {
        cb.accept(true)
    }

    abstract fun onAnimationStateChanged(isPlaying: Boolean)
}
