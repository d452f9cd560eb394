/*
 * Drives a boost-progress screen: it shows a percentage text and a description, plays Lottie
 * animations on `animationView`, and updates the scene's subtitle. Two view models are involved.
 * The activity-scoped `ScenesViewModel` (reached through `getMModel()`) owns the animations, the
 * ad-loaded state and `taskState`. The fragment-scoped `EldaTecViewModel` (reached through
 * `scenesViewModel()`) owns the progress values and the boost job. View access always goes through
 * `bindingOf`.
 */
package app.eldatec

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.core.util.Consumer
import app.common.lib.base.mvvm.BaseViewModel
import app.common.lib.util.SpanUtils
import app.common.lib.util.launchInScope
import app.common.scenes.R
import app.common.scenes.databinding.SignalBoostBinding
import app.scenes.adloading.ScenesViewModel
import app.common.scenes.ui.scene.ScenesViewModelFactory
import app.promo.core.ui.text.span.util.PromoUiUtil
import app.eldatec.BoostLottieFragment as LottieFragment
import java.util.Locale

class EldaTecFragment : LottieFragment() {

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_signal_boost
    }

    /**
     * Scoped to the activity, so every fragment of the same activity gets the same
     * `ScenesViewModel` instance.
     */
    override fun getViewModel(): BaseViewModel? {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    public override fun initData() {
        super.initData()
        scenesViewModel().progressLiveData.observe(
            this,
            object : Observer<Any> {
                public override fun onChanged(value: Any) {
                    // Progress values must be Floats or the cast throws; 42.7f truncates to "42",
                    // giving "42%" with "42" highlighted at size 67.
                    val curPercent: String =
                        (value as Float).toInt().toString()
                    SpanUtils.highlightSize(
                        "$curPercent%",
                        arrayOf(curPercent),
                        67
                    ).let {
                        bindingOf(
                            this@EldaTecFragment
                        ).percentText.text = it
                    }
                }
            })
    }

    public override fun initView() {
        val spannableString = PromoUiUtil.highlight(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 113),
            arrayOf(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 34)),
            Color.parseColor((o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 168)))
        )

        bindingOf(this).descriptionLayout.descriptionText.text = spannableString

        (getMModel() as ScenesViewModel).adLoadedLiveData.observe(this, AdController(this))

        bindingOf(this@EldaTecFragment).toolbarLayout.toolbarBackground.setBackgroundResource(
            android.R.color.transparent
        )
        // The toolbar title comes from the shared task state's scene key; the navigation icon is
        // cleared, so no back arrow is shown.
        bindingOf(this).toolbarLayout.toolbar.title =
            (getMModel() as ScenesViewModel).taskState.sceneKey
        bindingOf(this).toolbarLayout.toolbar.navigationIcon = null
    }

    override fun awaitFirstFrame(callback: Consumer<Any>) {
        (getMModel() as ScenesViewModel).playAnimationOnce(
            bindingOf(
                this@EldaTecFragment
            ).animationView, callback
        )
    }

    override fun observePlayback(callback: Consumer<Any>) {
        (getMModel() as ScenesViewModel).loadAnimation(
            bindingOf(
                this@EldaTecFragment
            ).animationView, callback
        )
    }

    /**
     * Starts the looping animation first; the same `callback` is later reused for the one-shot
     * scene animation once the boost reports back.
     */
    override fun observeLoading(callback: Consumer<Any>) {
        (getMModel() as ScenesViewModel).playAnimationLoop(
            bindingOf(
                this@EldaTecFragment
            ).animationView, callback
        )
        val boostModel = scenesViewModel()
        // The Boolean result is ignored: any completion plays the scene animation once.
        val onBoostFinished = object : Consumer<Boolean> {
            override fun accept(it: Boolean) {
                (getMModel() as ScenesViewModel).playSceneOnce(
                    bindingOf(
                        this@EldaTecFragment
                    ).animationView, callback
                )
            }
        }
        // Restart the boost task, cancelling one that may still be running
        boostModel.boostJob?.cancel()
        // The job is launched in the view model's scope and stored, so a later call can cancel it.
        boostModel.boostJob = boostModel.launchInScope {
            boostModel.runBoost(onBoostFinished)
        }
    }

    public override fun onAnimationStateChanged(finished: Boolean) {
        // Picks a whole number from 10 to 20 inclusive, converts it to a float and formats it with
        // the device locale.
        val percent: String = String.format(
            Locale.getDefault(), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 51), (10..20).random().toFloat()
        )
        val taskState = (getMModel() as ScenesViewModel).taskState
        val subtitle = StringBuilder()
        // This helper fills `subtitle` using `percent`; further text is then appended before the
        // result is stored on the shared task state.
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoOO0(byteArrayOf(), 19, subtitle, percent)
        taskState.setSubtitle(
            subtitle.append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 32)).toString()
        )
        // Forwards the finished flag only when a listener has been assigned; if none is set,
        // nothing happens.
        booleanCallback?.accept(finished)
    }

    private val modelLazy: EldaTecViewModel by lazy {
        // Created on first access and kept for this fragment's lifetime.
        ViewModelProvider(this, EldaTecViewModelFactory()).get(EldaTecViewModel::class.java)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    var booleanCallback: Consumer<Boolean>? = null

    companion object {

        @JvmStatic
        fun bindingOf(fragment: EldaTecFragment): SignalBoostBinding {
            // Unchecked cast: `mBinding` must be the `SignalBoostBinding` for this fragment's
            // layout, or it throws.
            return fragment.mBinding as SignalBoostBinding
        }
    }

    public fun scenesViewModel(): EldaTecViewModel {
        return modelLazy
    }
}
