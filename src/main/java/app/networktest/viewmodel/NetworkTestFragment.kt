/*
 * Hosts a network test scene as a Lottie animation page. startAction runs three view model steps
 * (connection check, speed test, delay test) through the shared ScenesViewModel, while
 * initObserver turns each speed value into text and an animation position. When the last step
 * reports, the fragment finishes the animation and clears netTestRunning. onAnimationStateChanged
 * then writes the measured speed into the scene config and passes the cancel flag to consumer.
 */
package app.networktest.viewmodel

import android.graphics.Color
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottiePageFragment as LottieFragment

import oo00ooOo.o0000O.o0OOOoo

import app.console.report.EventDispatcher as LinkCallback
import app.core.value.TaggedValue
import app.ui.mvvm.base.BaseViewModel
import app.toast.ToastKt as ToastUtil
import app.storage.files.FragmentHelper
import androidx.core.util.Consumer as ResultConsumer
import app.lib.func.callback.TripleCallback
import app.lib.scenes.R
import app.lib.scenes.databinding.NetworkTestBinding
import app.junk.permission.AppLog
import app.network.receiver.NetworkStateManagerProvider as NetworkStateManager
import app.config.model2.ItemGroup as SceneTask
import app.config.model2.CoroutineTask as TaskStep
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.modules.scenes.ui.task.fragment.TaskFragment
import support.text.StringDecoder
import app.foundation.core.lib.util.format.FileSizeFormatter as SizeUtil
import app.promo.core.ui.text.span.util.PromoUiUtil as SpanUtil

class NetworkTestFragment : LottieFragment() {

    /**
     * Lazy and scoped to this fragment, so it is created on first access. getViewModel instead
     * scopes ScenesViewModel to the activity, which shares it with the activity's other fragments.
     */
    val networkViewModel: NetworkTestViewModel by lazy {
        ViewModelProvider(this, SecurityViewModelFactory())
            .get(NetworkTestViewModel::class.java)
    }

    override fun onPrepare(callback: ResultConsumer<Boolean>) {
        // Nothing needs preparing, so readiness is reported at once.
        callback.accept(true)
    }

    override fun loadBinding(onEnd: ResultConsumer<Boolean>) {
        (mModel as ScenesViewModel).loadAnimation(binding().lottieView, onEnd)
    }

    override fun onAnimationStateChanged(isCancel: Boolean) {
        // A missing value counts as 0 bytes, which falls into the lowest speed band below.
        val speed = networkViewModel.delayListLiveData.value?.value ?: 0L
        val speedStr = SizeUtil.formatSize(speed)
        val unitStr = SizeUtil.formatUnit(speed)
        (mModel as ScenesViewModel).getSceneConfig().updateResult("$speed")
        (mModel as ScenesViewModel).getSceneConfig().updateDesc("${networkViewModel.netDelayLiveData.value}")
        (mModel as ScenesViewModel).getSceneConfig()
            .updateResult("$speedStr$unitStr${o0OOOoo.oOoOO0(byteArrayOf(), 53)}")
        // The second updateResult and this updateDesc replace the values written just above, so
        // the scene ends with the formatted speed and a band description.
        val sceneConfig = (mModel as ScenesViewModel).getSceneConfig()
        val sizeStr = o0OOOoo.oOoOO0(byteArrayOf(), 87)
        sceneConfig.updateDesc(sizeStr + when {
            // The bands are in bytes: 200 KiB is 204800, which fails this check (under 51200) and
            // matches the next one (under 307200).
            speed < 50 * 1024L -> StringDecoder.decode(byteArrayOf(), 220)
            speed < 300 * 1024L -> StringDecoder.decode(byteArrayOf(), 247)
            speed < 1 * 1024 * 1024L -> o0OOOoo.oOoOO0(byteArrayOf(), 176)
            speed < 10 * 1024 * 1024L -> StringDecoder.decode(byteArrayOf(), 120)
            else -> o0OOOoo.oOoOO0(byteArrayOf(), 22)
        } + o0OOOoo.oOoOO0(byteArrayOf(), 130))
        // Stays silent when no consumer has been set.
        consumer?.accept(isCancel)
    }

    /**
     * Set from outside; while it is null, the animation-end result reaches no one.
     */
    var consumer: ResultConsumer<Boolean>? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_network_test

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), SceneViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // The refresh feeds connectInfoLiveData, which initObserver watches to fill networkNameTv.
        NetworkStateManager.getInstance().refreshConnectInfo()
    }

    override fun initView() {
        val welcomeText = SpanUtil.highlight(
            StringDecoder.decode(byteArrayOf(), 173),
            arrayOf(),
            Color.parseColor(o0OOOoo.oOoOO0(byteArrayOf(), 139))
        )
        binding().statusTv.text = o0OOOoo.oOoOO0(byteArrayOf(), 178)

        binding().tipLayout.tipTv.text = welcomeText
        (mModel as ScenesViewModel).eventLiveData.observe(this) { observePlayback(it) }

        // The toolbar is transparent, shows the scene title and has no navigation icon, so it
        // offers no back action.
        binding().toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        val tb = binding().toolbarLayout.toolbar
        tb.title = (mModel as ScenesViewModel).getSceneConfig().title
        tb.navigationIcon = null

    }

    override fun startAction(callback: ResultConsumer<Boolean>) {
        val lottieView = binding().lottieView
        // The running animation is cancelled first so the new 0 to 69 frame range starts from a
        // stopped view.
        lottieView.cancelAnimation()
        lottieView.setMinAndMaxFrame(0, 69)

        // Build the three test steps of the network scene
        val model = networkViewModel
        val owner = viewLifecycleOwner
        // Progress is reset to 0 before the steps start, so a repeat run does not begin from the
        // last value.
        model.progressLiveData.value = 0F
        val list = ArrayList<TaskStep>()
        list.add(TaskStep(StringDecoder.decode(byteArrayOf(), 196)) { model.checkConnect() })
        list.add(TaskStep(StringDecoder.decode(byteArrayOf(), 139)) { model.testSpeed(owner) })
        list.add(TaskStep(o0OOOoo.oOoOO0(byteArrayOf(), 136)) { model.testDelay() })
        val task = SceneTask(o0OOOoo.oOoOO0(byteArrayOf(), 58), "", list)

        LinkCallback.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 27))
        networkViewModel.netTestRunning = true
        // The layout is made visible and then given a new TaskFragment that shows the task's
        // progress.
        binding().taskLayout.visibility = View.VISIBLE
        FragmentHelper.replaceFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")
        (mModel as ScenesViewModel).runTask(task, object : TripleCallback<Int, Int, Boolean> {
            override fun onCallback(total: Int, index: Int, finished: Boolean) {
                AppLog.logError(
                    StringDecoder.decode(byteArrayOf(), 48),
                    StringDecoder.decode(byteArrayOf(), 18) + total +
                        o0OOOoo.oOoOO0(byteArrayOf(), 176) + index +
                        StringDecoder.decode(byteArrayOf(), 89) + finished
                )
                // The last step has finished
                if (index >= total - 1) {
                    (mModel as ScenesViewModel).finishAnimation(binding().lottieView, callback)
                    // Cleared before the callback is invoked, so onDestroyView no longer reports
                    // an interrupted test.
                    networkViewModel.netTestRunning = false
                    callback.accept(true)
                }
            }
        })
    }

    override fun onDestroyView() {
        // The flag is true only between startAction and the last step, so the extra navigation
        // event fires only when the view is destroyed mid-test.
        if (networkViewModel.netTestRunning) {
            LinkCallback.onNavigate(StringDecoder.decode(byteArrayOf(), 239))
        }
        super.onDestroyView()
    }

    /**
     * Valid only while the view exists and the layout's binding is NetworkTestBinding.
     */
    private fun binding() = mBinding as NetworkTestBinding

    override fun initObserver() {
        super.initObserver()
        NetworkStateManager.getInstance()
            .connectInfoLiveData
            .observe(viewLifecycleOwner, Observer {
                // A null ConnectInfo shows an empty network name.
                val connectInfo = it as ConnectInfo?
                binding().networkNameTv.text = connectInfo?.name ?: ""
            })
        networkViewModel.delayListLiveData.observe(viewLifecycleOwner, Observer {
            (it as TaggedValue<Long?>?)?.apply {
                // Code 0 is the success case; any other code shows a toast and leaves the speed
                // text and animation unchanged.
                if (code == 0) {
                    val speed = value ?: 0L
                    val speedStr = SizeUtil.formatSize(speed)
                    val delayStr = SizeUtil.formatUnit(speed)
                    binding().speedTv.text = "$speedStr$delayStr${o0OOOoo.oOoOO0(byteArrayOf(), 88)}"
                    binding().statusTv.text = StringDecoder.decode(byteArrayOf(), 149)
                    var size = speed
                    // Capped at 25 MiB so the computed position never runs past the top of its
                    // range.
                    if (size > 25 * 1024 * 1024) size = 25 * 1024 * 1024L
                    // Maps 0 to 25 MiB onto 33 to 52. For example, 12.5 MiB gives 0.5 × 19 + 33 =
                    // 42.5, while 0 gives 33.
                    val progress = size * 1F / (25 * 1024 * 1024) * 19 + 33
                    // Dividing by 69, the upper frame bound set in startAction, turns 42.5 into
                    // about 0.616. The full range spans about 0.478 to 0.754.
                    val lottieProgress = progress / 69
                    AppLog.logError(
                        o0OOOoo.oOoOO0(byteArrayOf(), 73),
                        o0OOOoo.oOoOO0(byteArrayOf(), 77) + progress +
                            o0OOOoo.oOoOO0(byteArrayOf(), 6) + lottieProgress
                    )
                    binding().lottieView.progress = lottieProgress
                } else {
                    ToastUtil.showToast(o0OOOoo.oOoOO0(byteArrayOf(), 49))
                }
            }
        })
    }

    /**
     * Receives every eventLiveData value observed in initView. The body is empty, so those events
     * change nothing here.
     */
    private fun observePlayback(data: Any?) {

    }

    companion object {
        /**
         * Runs once, when the class is first loaded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 168)
        }

        /**
         * Exposes the private binding() as a static method to Java callers.
         */
        @JvmStatic
        fun bindingOf(fragment: NetworkTestFragment) = fragment.binding()
    }
}
