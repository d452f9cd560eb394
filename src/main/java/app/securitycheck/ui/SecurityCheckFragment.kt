/*
 * Shows a security-check page over a Lottie animation and binds SecurityCheckBinding views to two
 * view models. A SecurityCheckViewModel kept in the fragment's own store supplies progress, the
 * failure count and task data. A ScenesViewModel kept in the activity's store runs the task and
 * plays, loops or loads the animation. The hooks reach it by casting mModel to ScenesViewModel,
 * the type getViewModel returns, and animation state changes go on to resultCallback when one is
 * set.
 */
package app.securitycheck.ui

import android.graphics.Color
import app.promo.core.ui.text.span.util.PromoUiUtil
import app.ui.mvvm.base.BaseViewModel
import app.device2.TextHighlighter
import app.scenes.feature.R
import app.scenes.feature.databinding.SecurityCheckBinding
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.modules.scenes.ui.task.fragment.TaskFragment
import app.fragment.util.FragmentSwitcher
import androidx.core.util.Consumer
import support.text.StringDecoder
import app.util.format.message.LogFormatter as StringHelper
import com.vellafen.sceneslib.ui.LottiePageFragment as LottieFragment
import app.eldatec.setSubtitle
import app.scenes.cooldown.playSceneOnce
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import java.util.Locale

class SecurityCheckFragment : LottieFragment() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 66)
        }
    }

    /**
     * Casts mBinding on each read, so it throws if mBinding is null or holds another binding type.
     */
    val binding: SecurityCheckBinding
        get() = mBinding as SecurityCheckBinding

    // Reuses the view model kept in the fragment's store, or creates and stores a new one
    val sharedViewModel: SecurityCheckViewModel by lazy {
        val owner: ViewModelStoreOwner = this@SecurityCheckFragment
        val factory = SecurityCheckViewModelFactory()
        val viewModelStore = owner.viewModelStore
        val canonicalName = SecurityCheckViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This is the key ViewModelProvider builds by default for the class, so a default lookup
        // of SecurityCheckViewModel in this fragment's store gets the same instance.
        val key = StringHelper.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        var viewModel: ViewModel? = ViewModelProvider(viewModelStore, factory).get(key, SecurityCheckViewModel::class.java)
        viewModel as SecurityCheckViewModel
    }

    /**
     * Receives each animation state from onAnimationStateChanged; while it is null, those states
     * are dropped.
     */
    var resultCallback: Consumer<Boolean>? = null

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_security_check
    }

    /**
     * Scoping to the activity lets fragments of one activity share a ScenesViewModel;
     * requireActivity throws if this fragment is not attached.
     */
    override fun getViewModel(): BaseViewModel {
        // Reuses the view model kept in the activity's store, or creates and stores a new one
        val owner: ViewModelStoreOwner = requireActivity()
        val factory = SceneViewModelFactory()
        val viewModelStore = owner.viewModelStore
        val canonicalName = ScenesViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = StringHelper.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        var viewModel: ViewModel? = ViewModelProvider(viewModelStore, factory).get(key, ScenesViewModel::class.java)
        return viewModel as ScenesViewModel
    }

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // Each progress value is formatted with the default locale, and the formatted number is
        // highlighted within that same number followed by a percent sign.
        sharedViewModel.progress.observe(viewLifecycleOwner) { progress ->
            val text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 49)
                .format(Locale.getDefault(), progress)

            binding.progressText.text = TextHighlighter.highlight(text + "%", arrayOf(text), 36)
        }
        // The status line is rebuilt on every failure count change, with the count placed between
        // fixed text pieces.
        sharedViewModel.failureCount.observe(viewLifecycleOwner) { failureCount ->
            val statusText = binding.statusText
            statusText.text = StringHelper.decodedBuilder(byteArrayOf(), 15, statusText)
                .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 227))
                .append(failureCount)
                .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 67))
                .toString()
        }
    }


    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if the returned color string cannot be
        // parsed.
        val content = PromoUiUtil.highlight(
            StringDecoder.decode(byteArrayOf(), 82),
            arrayOf(),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 88))
        )

        binding.header.titleText.text = content

        (mModel as ScenesViewModel).adLoadedLiveData.observe(this, VisibilityObserver(this))

        // The toolbar background is made transparent, its title comes from the task state's scene
        // key, and its navigation icon is removed.
        binding.onclose.root.setBackgroundResource(android.R.color.transparent)
        binding.onclose.toolbar.apply{
            title = (mModel as ScenesViewModel).taskState.sceneKey
            navigationIcon = null
        }
    }

    override fun awaitFirstFrame(adapter: Consumer<Boolean>) {
        // The count falls back to 0 when no failure count has been posted yet, so the subtitle
        // still gets a number.
        val failureCount = sharedViewModel.failureCount.value ?: 0
        val builder = StringBuilder()
        StringHelper.appendDecoded(byteArrayOf(), 142, builder, failureCount)
        (mModel as ScenesViewModel).taskState.setSubtitle(
            builder.append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 121)).toString()
        )
        (mModel as ScenesViewModel).playAnimationOnce(binding.lottieView, adapter)
    }

    /**
     * The animation loops while the task runs. The stage callback switches to a single scene
     * playback once currentStage reaches the last index, for example stage 3 of 4 stages; with
     * zero stages, any reported stage qualifies.
     */
    override fun observeLoading(adapter: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playAnimationLoop(binding.lottieView, adapter)
        (mModel as ScenesViewModel).runTask(sharedViewModel.taskData, { totalStages, currentStage, isComplete ->
            if (currentStage >= totalStages - 1) {
                (mModel as ScenesViewModel).playSceneOnce(binding.lottieView, adapter)
            }
        })
    }

    override fun observePlayback(adapter: Consumer<Boolean>) {
        val taskData = sharedViewModel.taskData

        val taskFragment = TaskFragment()
        // Each call puts a new TaskFragment in the task_layout container before the animation
        // loads.
        FragmentSwitcher.switchFragment(childFragmentManager, taskFragment, R.id.task_layout, "")

        (mModel as ScenesViewModel).loadAnimation(binding.lottieView,adapter)
    }

    override fun onAnimationStateChanged(isAnimating: Boolean) {
        resultCallback?.accept(isAnimating)
    }

}
