/*
 * Abstract scene page that inflates its data-binding layout and, in initData, adds three waiting
 * steps (playback, loading, then first frame) to a StepRunner that runAll starts on the page's
 * lifecycle scope. Each step suspends until the subclass calls back, and the runner's active and
 * inactive hooks report as onAnimationStateChanged(true) and (false). The binding is unbound and
 * loses its lifecycle owner when the view is destroyed.
 */
package app.eldatec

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
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * The untyped animated scene page the signal boost page is written against: binding and view model are cast by the
 * page, and its three steps (playback, loading, first frame) report through callbacks of any value, read as Boolean.
 * Same run as [com.vellafen.sceneslib.ui.LottieFragment].
 */
abstract class BoostLottieFragment : BaseFragment() {

    lateinit var mBinding: ViewDataBinding

    /**
     * Lazy, so getViewModel is asked once, on the first call to getMModel.
     */
    private val model: BaseViewModel? by lazy { getViewModel() }

    fun getMModel(): BaseViewModel? = model

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel?

    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToParent is false because the fragment framework adds the returned root to its
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun initData() {
        val runner = StepRunner(null).apply {
            onInactive = Runnable { onAnimationStateChanged(false) }
            onActive = Runnable { onAnimationStateChanged(true) }
            addStep(step { observePlayback(it) })
            addStep(step { observeLoading(it) })
            addStep(step { awaitFirstFrame(it) })
        }
        lifecycleScope.launch { runner.runAll() }
    }

    private fun step(start: (Consumer<Any>) -> Unit) = object : StepRunner.Step {
        override suspend fun execute() = suspendCoroutine<Boolean> { cont ->
            val step = StepRunner.StepContinuation(cont)
            // A callback value that is not a Boolean, null included, resumes the step with true;
            // for example, passing Unit counts as success.
            start(Consumer { value -> step.resume(value as? Boolean ?: true) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against a view destroyed before onCreateRootView set the binding.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }

    abstract fun observePlayback(callback: Consumer<Any>)

    abstract fun observeLoading(callback: Consumer<Any>)

    abstract fun awaitFirstFrame(callback: Consumer<Any>)

    abstract fun onAnimationStateChanged(finished: Boolean)
}
