/*
 * Runs a Lottie animation screen backed by the activity-scoped ScenesViewModel, which getViewModel
 * supplies and every method reaches by casting mModel. initView sets up the ad banner title, feeds
 * ad visibility changes to VisibilityObserver and removes the toolbar's navigation icon. Each
 * animation hook passes the same adAdapter consumer on to a view-model animation call.
 * observeLoading loops the animation against a task countdown, observePlayback shows either a task
 * page or a hint, and awaitFirstFrame plays the animation once. Animation state changes are
 * forwarded to onResultCallback.
 */
package scenes.lottie.ui.anim

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.device2.TextHighlighter as PromoUiUtil
import app.fragment.util.FragmentSwitcher
import app.scenes.lib.R
import app.scenes.lib.databinding.ScenesAnimBinding
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.modules.scenes.ui.task.fragment.TaskFragment
import androidx.core.util.Consumer
import app.media.model.CountdownCallback
import app.ui.mvvm.base.BaseViewModel
import support.text.StringDecoder
import app.util.format.message.LogFormatter as InlineHelpers
import com.vellafen.sceneslib.ui.LottieFragment

/**
 * 场景动画页：播放 Lottie 动画，有内容时展示任务页
 */
class ScenesAnimFragment : LottieFragment<ScenesAnimBinding, BaseViewModel>() {

    /**
     * Optional listener that receives every state from onAnimationStateChanged; while it is null,
     * state changes are dropped.
     */
    var onResultCallback: Consumer<Boolean> ?= null

    companion object {
        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 42)
        }

        /**
         * Internal so VisibilityObserver can reach the same views; the cast throws
         * ClassCastException if mBinding holds a different binding type.
         */
        internal fun bindingOf(fragment: ScenesAnimFragment): ScenesAnimBinding {
            return fragment.mBinding as ScenesAnimBinding
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        // 广告标题
        val title = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 47)
        // adVisibility is observed with viewLifecycleOwner, so updates stop reaching the banner
        // once this fragment's view is destroyed.
        bindingOf(this).adBanner.adTitle.apply {
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // valid colour.
            text = PromoUiUtil.highlightColor(title, emptyArray(), Color.parseColor(StringDecoder.decode(byteArrayOf(), 73)))

            (mModel as ScenesViewModel).adVisibility.observe(viewLifecycleOwner, VisibilityObserver<Boolean>(this@ScenesAnimFragment))
        }

        // tool bar
        bindingOf(this).navBar.backgroundView.apply {
            setBackgroundResource(android.R.color.transparent)
        }
        bindingOf(this).navBar.toolbar.apply {
            // The hint texts built in observePlayback and awaitFirstFrame reuse this same
            // task-state title.
            this.title = (mModel as ScenesViewModel).getTaskState().title

            // 不显示返回
            setNavigationIcon(null)
        }
    }

    /**
     * Starts the looping animation first, then runs the overlay task, so the countdown callbacks
     * can end a loop that is already playing.
     */
    override fun observeLoading(adAdapter: Consumer<Boolean>) {
        // 动画循环播放
        (mModel as ScenesViewModel).playAnimationLoop(bindingOf(this).lottieView, adAdapter)
        (mModel as ScenesViewModel).apply {
            runTask(requireSceneInfo().createOverlay(),
                object: CountdownCallback<Int, Int, Boolean> {
                    // The loop ends on any tick where remainingDuration is at least totalDuration
                    // - 1; with a total of 10, that is a remaining value of 9 or 10.
                    override fun onCountdown(
                        totalDuration: Int,
                        remainingDuration: Int,
                        isEnd: Boolean
                    ) {
                        // 当前动画时间大于等于总时间-1时再播放真正的内容
                        if (remainingDuration >= totalDuration - 1) {
                            (mModel as ScenesViewModel).endLoopAnimation(bindingOf(this@ScenesAnimFragment).lottieView, adAdapter)
                        }
                    }

                })
        }
    }

    override fun observePlayback(adAdapter: Consumer<Boolean>) {
        // A non-null overlay selects the task branch, which swaps the hint for the loading view
        // and puts TaskFragment into task_layout.
        if ((mModel as ScenesViewModel).requireSceneInfo().createOverlay() != null) {
            bindingOf(this).tvHint.apply {
                visibility = View.GONE
            }
            bindingOf(this).loadingView.apply {
                visibility = View.VISIBLE
            }

            // 有内容时在任务区展示任务页
            FragmentSwitcher.switchFragment(
                childFragmentManager,
                TaskFragment(),
                R.id.task_layout,
                ""
            )
        } else {
            // With no overlay, the hint reads as the task title followed by '中', and the loading
            // view is hidden.
            bindingOf(this).tvHint.apply {
                visibility = View.VISIBLE
                text = InlineHelpers.newHintBuilder(byteArrayOf(), 4, this)
                    .append((mModel as ScenesViewModel).getTaskState().title)
                    .append('中').toString()
            }
            bindingOf(this).loadingView.apply {
                visibility = View.GONE
            }
        }

        // 播放动画
        (mModel as ScenesViewModel).loadAnimation(bindingOf(this).lottieView, adAdapter)
    }

    /**
     * Sets the hint text but leaves its visibility as it is, then plays the animation a single
     * time.
     */
    override fun awaitFirstFrame(adAdapter: Consumer<Boolean>) {
        bindingOf(this).tvHint.apply {
            text = InlineHelpers.newTextBuilder(byteArrayOf(), 113, this)
                .append((mModel as ScenesViewModel).getTaskState().title)
                .append(StringDecoder.decode(byteArrayOf(), 119)).toString()
        }

        (mModel as ScenesViewModel).playAnimationOnce(bindingOf(this).lottieView, adAdapter)
    }

    override fun onAnimationStateChanged(state: Boolean) {
        onResultCallback ?. accept(state)
    }

    override fun getViewModel(): BaseViewModel {
        // Scoped to the activity, so other fragments of this activity that request ScenesViewModel
        // this way get the same instance.
        return ViewModelProvider(requireActivity(), SceneViewModelFactory()) [ScenesViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_scenes_anim
    }
}
