/*
 * Runs a cool-down scene in which a Lottie animation plays, a countdown from CoolDownViewModel is
 * shown, and a task runs through ScenesViewModel. Both view models come from the activity's
 * ViewModelStore, so they outlive this fragment. The overrides awaitFirstFrame, observeLoading and
 * observePlayback each hand their callback to a ScenesViewModel animation method. The countdown
 * text is hidden in awaitFirstFrame and shown again in observePlayback.
 */
package app.scenes.cooldown

import android.graphics.Color
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.text.PromoUiUtil
import app.fragment.util.FragmentSwitcher
import androidx.core.util.Consumer
import app.media.model.ProgressObserver
import app.scenes.R
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.modules.scenes.ui.task.fragment.TaskFragment
import app.scenes.databinding.CoolDownFragmentBinding
import app.ui.mvvm.base.BaseViewModel
import com.vellafen.sceneslib.ui.LottieFragment

class CoolDownFragment : LottieFragment<CoolDownFragmentBinding, BaseViewModel>() {

    companion object

    /**
     * Scoped to the activity's store, so any fragment of the same activity asking for
     * CoolDownViewModel gets this same instance.
     */
    private val coolDownViewModel: CoolDownViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, CoolDownViewModelFactory())[CoolDownViewModel::class.java]
    }

    var loadingCallback: Consumer<Boolean>? = null

    override fun getViewModel(): BaseViewModel {
        // Every cast of mModel to ScenesViewModel below depends on this returning a
        // ScenesViewModel.
        return ViewModelProvider(requireActivity().viewModelStore, SceneViewModelFactory())[ScenesViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_cool_down
    }

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed, and each
        // emitted step replaces the text.
        coolDownViewModel.countdown.observe(viewLifecycleOwner, { step ->
            (this@CoolDownFragment.mBinding as CoolDownFragmentBinding).countdownText.text = "$step"
        })
    }

    override fun awaitFirstFrame(callback: Consumer<Boolean>) {
        (mBinding as CoolDownFragmentBinding).countdownText.visibility = View.GONE
        (mModel as ScenesViewModel).playAnimationOnce(
            (mBinding as CoolDownFragmentBinding)
                .lottieView,
            callback
        )
    }

    override fun observePlayback(callback: Consumer<Boolean>) {
        (this@CoolDownFragment.mBinding as CoolDownFragmentBinding).countdownText.visibility = View.VISIBLE
        // The returned value is discarded here, unlike in observeLoading, where it is passed to
        // runTask.
        coolDownViewModel.countdownOwner()

        // Places a new TaskFragment in task_layout on each call, using the child manager so it
        // belongs to this fragment.
        FragmentSwitcher.switchFragment(
            childFragmentManager, TaskFragment(), R.id.task_layout, ""
        )
        (mModel as ScenesViewModel).loadAnimation(
            (this@CoolDownFragment.mBinding as CoolDownFragmentBinding).lottieView,
            callback
        )
    }

    override fun initView() {
        val promoText: SpannableString = PromoUiUtil.build(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 8),
            arrayOf(),
            Color.parseColor(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 188))
        )
        (this@CoolDownFragment.mBinding as CoolDownFragmentBinding).tipLayout.tipText.text = promoText
        (mModel as ScenesViewModel).adLoadedLiveData.observe(this, VisibilityObserver<Boolean?>(this))

        (this@CoolDownFragment.mBinding as CoolDownFragmentBinding).toolbarLayout.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        (this@CoolDownFragment.mBinding as CoolDownFragmentBinding).toolbarLayout.toolbar.title = (mModel as ScenesViewModel).getTaskState().title
        (this@CoolDownFragment.mBinding as CoolDownFragmentBinding).toolbarLayout.toolbar.navigationIcon = null
    }

    override fun observeLoading(callback: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playAnimationLoop(
            (this@CoolDownFragment.mBinding as CoolDownFragmentBinding).lottieView,
            callback
        )

        (mModel as ScenesViewModel).runTask(coolDownViewModel.countdownOwner(), object : ProgressObserver<Int, Int, Boolean> {
            override fun onProgress(progress: Int, period: Int, duration: Boolean) {
                // Play the final scene once the last step has been reached
                if (period >= progress - 1) {
                    (mModel as ScenesViewModel).playSceneOnce(
                        (this@CoolDownFragment.mBinding as CoolDownFragmentBinding).lottieView,
                        callback
                    )
                }
            }
        })
    }

    override fun onAnimationStateChanged(value: Boolean) {
        // Does nothing until a caller sets loadingCallback.
        loadingCallback?.accept(value)
    }
}
