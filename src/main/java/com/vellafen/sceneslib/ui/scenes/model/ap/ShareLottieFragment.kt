/*
 * Gives animated scene pages a data-binding root and a fixed run of three animations. The root is
 * inflated from the subclass's layoutId. initData queues the start, running and end animations in
 * a StepRunner and runs them in the page's lifecycle scope; each step waits until the subclass's
 * animation answers through its Consumer. The runner's onActive and onInactive callbacks reach
 * onActionResult as true and false.
 */
package com.vellafen.sceneslib.ui.scenes.model.ap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.core.util.Consumer
import app.ui.base2.BaseFragment
import app.ui.mvvm.base.BaseViewModel
import common.kit.runtime.task.flow.helper.StepRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * The animated scene page the hotspot share page is written against: layout and view model named by properties,
 * and a run of three steps (start, running, end animation); its end is handed to [onActionResult].
 */
abstract class ShareLottieFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    lateinit var mBinding: T

    /**
     * Taken from the abstract viewModel on first read, not when the fragment is built.
     */
    val mModel: VM by lazy { viewModel }

    abstract val viewModel: VM

    abstract val layoutId: Int

    /** The page's coroutine scope (cancelled when the page is destroyed). */
    val scope: CoroutineScope get() = lifecycleScope

    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun initData() {
        val runner = StepRunner(null).apply {
            onActive = Runnable { onActionResult(true) }
            onInactive = Runnable { onActionResult(false) }
            addStep(step { startAnim(it) })
            addStep(step { runningAnim(it) })
            addStep(step { endAnim(it) })
        }
        // The run is tied to the lifecycle scope, so it is cancelled with the page. A step whose
        // animation never calls its Consumer leaves the coroutine suspended.
        scope.launch { runner.runAll() }
    }

    /**
     * Turns a callback-style animation into a suspending step: the coroutine resumes with the
     * Boolean the animation hands to its Consumer.
     */
    private fun step(start: (Consumer<Boolean>) -> Unit) = object : StepRunner.Step {
        override suspend fun execute() = suspendCoroutine<Boolean> { cont ->
            val step = StepRunner.StepContinuation(cont)
            start(Consumer { result -> step.resume(result) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check avoids an exception when the binding was never assigned.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }

    abstract fun startAnim(action: Consumer<Boolean>)

    abstract fun runningAnim(consumer: Consumer<Boolean>)

    abstract fun endAnim(action: Consumer<Boolean>)

    abstract fun onActionResult(power: Boolean)
}
