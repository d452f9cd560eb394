/*
 * Runs a Wi-Fi hotspot sharing scene: when it attaches, it checks whether the app may change
 * system settings and, if not, registers a launcher that opens the system page for that
 * permission. When the running animation starts, a StepRunner is given four steps in order: an
 * optional confirmation dialog, the permission request, filling the share list, and a final
 * loading step. The permission result and the list pass through an activity-scoped WifiApViewModel
 * whose LiveData the steps observe, while animation calls go to the shared ScenesViewModel.
 * onAttach must run before runningAnim, because the steps read the action and the state it sets.
 */
package com.vellafen.sceneslib.ui.scenes.model.ap

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.base.ui.ktx.fragment.ext.addStep
import com.base.ui.ktx.fragment.ext.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.common.lib.app.base.app.ContainerActivity
import com.common.lib.app.base.app.baseAppComponent
import com.common.lib.app.base.data.state.Loading
import com.common.lib.app.base.data.state.Success
import com.common.lib.app.base.helper.StepRunner
import androidx.recyclerview.widget.DefaultItemAnimator
import com.common.lib.app.utils.span.highlight
import androidx.core.util.Consumer
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding
import com.vellafen.sceneslib.entity.ApShareItem
import com.vellafen.sceneslib.ui.scenes.model.ap.ShareLottieFragment as LottieFragment
import com.vellafen.sceneslib.ui.binder.ApShareItemBinder
import app.scenes.adloading.ScenesViewModel
import com.vellafen.sceneslib.ui.scenes.ScenesViewModelFactory
import support.text.StringDecoder
import support.text.StringDecoder as TextDecoder

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.launch

import kotlin.coroutines.resume

class WifiApFragment : LottieFragment<ScenesLayoutApShareBinding, ScenesViewModel>() {

    /**
     * Scoped to the activity, so the permission state and item list outlive this fragment and are
     * shared with any fragment of that activity asking for WifiApViewModel.
     */
    private val sharedModel by lazy {
        ViewModelProvider(requireActivity()).get(WifiApViewModel::class.java)
    }

    /**
     * Built on first use with one binder, so only ApShareItem values can be shown; the third step
     * sets its items.
     */
    private val itemAdapter by lazy {
        MultiTypeAdapter().apply {
            register(ApShareItem::class, ApShareItemBinder())
        }
    }

    /**
     * A new provider is made on each read, but with the activity as owner it returns the same
     * ScenesViewModel instance after the first creation.
     */
    override val viewModel: ScenesViewModel
        get() {
            return ViewModelProvider(requireActivity(), ScenesViewModelFactory())
                .get(
                    ScenesViewModel::class.java
                )
        }

    override val layoutId: Int
        get() = R.layout.scenes_layout_ap_share

    override fun initData() {
        super.initData()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedModel.run {
            // Reset to Loading first, because the activity-scoped state may still hold a Success
            // from an earlier attach, which the permission step would otherwise accept at once.
            writeSettingsState.value = Loading(false)
            var writeSettings: Runnable? = null
            // Before Android 6.0 the write-settings permission is granted at install, so the state
            // is marked granted without a request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The launcher is registered here, during attach, because the Activity Result API
                // requires registration before the fragment is created; registering later, such as
                // in runningAnim, would throw.
                val app = baseAppComponent.application()

                // 判断app是否有修改设置的权限
                if (!Settings.System.canWrite(app)) {
                    // 申请修改系统配置权限
                    val launcher =
                        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                            // The settings page gives no useful result code, so canWrite is
                            // checked again when the user returns, and that boolean becomes the
                            // Success the second step waits for.
                            this@run.run {
                                writeSettingsState.value =
                                    Success(Settings.System.canWrite(baseAppComponent.application()))
                            }
                        }
                    // This only wraps the launch; nothing opens until the second step runs
                    // writeSettingsAction.
                    writeSettings = Runnable {
                        launcher.launch(
                            Intent(
                                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.parse("package:" + app.packageName)
                            )
                        )
                    }
                    writeSettingsAction = writeSettings
                } else {
                    writeSettingsState.value = Success(true)
                }
            } else {
                writeSettingsState.value = Success(true)
            }
            writeSettingsRequest = writeSettings
        }
    }

    override fun initView() {
        mBinding.run {
            layoutHeader.tvDesc.text = highlight(
                StringDecoder.decode(byteArrayOf(), 181),
                arrayOf(TextDecoder.decode(byteArrayOf(), 20)),
                Color.parseColor(TextDecoder.decode(byteArrayOf(), 255))
            )

            mModel.run {
                sceneState.observe(this@WifiApFragment) { }
                with(toolbar) {
                    // The toolbar title comes from the shared model's scene info; the back arrow
                    // goes back through ContainerActivity and does nothing if the host is another
                    // activity type.
                    title = sceneInfo().title
                    setNavigationOnClickListener {
                        (activity as? ContainerActivity)?.back()
                    }
                }
            }
        }
    }

    /**
     * Starts the running animation, then queues steps on a StepRunner, each getting a continuation
     * it resumes with a boolean. On cancel it shows a toast and reports false to consumer; on
     * completion it passes consumer to completeRunningAnim to finish the animation.
     */
    override fun runningAnim(consumer: Consumer<Boolean>) {
        mModel.runningAnim(mBinding.lottieView, consumer)

        val runScope = scope
        val runner = StepRunner(null)
        runner.onCancel = Runnable {
            toast(TextDecoder.decode(byteArrayOf(), 248))
            consumer.accept(false)
        }
        runner.onComplete = Runnable {
            mModel.completeRunningAnim(mBinding.lottieView, consumer)
        }

        // Ask the user before opening the write-settings page
        addStep(runner) { continuation ->
            if (writeSettingsRequest == null) {
                // With no request stored, the step passes at once with true.
                continuation.resume(true)
            } else {
                val dialog = WriteSettingsDialog()
                dialog.arguments = Bundle()
                // Emits the pressed button; only a positive press maps to true, and any other
                // button resumes with false.
                dialog.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 53))
                    .map { it == DialogInterface.BUTTON_POSITIVE }
                    .subscribeBy(onNext = { continuation.resume(it) })
            }
        }

        // Request the permission and wait for its result
        addStep(runner) { continuation ->
            sharedModel.writeSettingsAction?.run()
            // LiveData delivers its current value to a new observer, so a state already granted in
            // onAttach resumes at once; Loading values are ignored and the step waits for the
            // launcher's result.
            sharedModel.writeSettingsState.observe(this@WifiApFragment) {
                if (it is Success) {
                    continuation.resume(it.data)
                }
            }
        }

        // Flags the scene as selected, posts three fixed entries, sets up the list and resumes
        // true straight away, so this step does not wait on the user.
        addStep(runner) { continuation ->
            mModel.sceneConfig().onSelect?.invoke(true)
            sharedModel.items.value = Success(
                listOf(
                    ApShareItem(0, title = StringDecoder.decode(byteArrayOf(), 85)),
                    ApShareItem(0, title = TextDecoder.decode(byteArrayOf(), 67)),
                    ApShareItem(0, title = StringDecoder.decode(byteArrayOf(), 234))
                )
            )
            mBinding.recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // Turn off change animations on the current or a new animator
                var animator: SimpleItemAnimator = DefaultItemAnimator()
                val currentAnimator = itemAnimator
                if (currentAnimator is DefaultItemAnimator) {
                    animator = currentAnimator
                } else {
                    itemAnimator = animator
                }
                animator.supportsChangeAnimations = false
                itemAnimator = null
                adapter = itemAdapter
            }
            // The observer receives the posted list immediately and any later updates; non-Success
            // values leave the list unchanged.
            sharedModel.items.observe(this@WifiApFragment) {
                if (it is Success) {
                    itemAdapter.items = it.data
                    itemAdapter.notifyDataSetChanged()
                }
            }
            continuation.resume(true)
        }

        // This step does not resume the continuation itself; it hands it to
        // WifiApLoadContinuation, so the runner moves on only when that loader resumes it.
        addStep(runner) { continuation ->
            scope.launch {
                app.launch.settings.WifiApLoadContinuation(app.launch.settings.WifiApFragmentLambda(this@WifiApFragment), continuation).load()
            }
        }

        // The steps above are only queued; they start running here in the fragment's scope.
        runScope.launch {
            runner.run()
        }
    }

    /**
     * Forwards the result to actionResult; if none is set, the result is dropped.
     */
    override fun onActionResult(power: Boolean) {
        actionResult?.accept(power)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    var actionResult: Consumer<Boolean>? = null

    /**
     * Read by the first step: null lets it skip the confirmation dialog.
     */
    private var writeSettingsRequest: Any? = null

    /**
     * Ending and starting both pass the fragment's Lottie view and the caller's callback to the
     * shared model, which drives the animation.
     */
    override fun endAnim(action: Consumer<Boolean>) {
        mModel.endAnim(mBinding.lottieView, action)
    }

    override fun startAnim(action: Consumer<Boolean>) {
        mModel.startAnim(mBinding.lottieView, action)
    }

    companion object Runner

}
