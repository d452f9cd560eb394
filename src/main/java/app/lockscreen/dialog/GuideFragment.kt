/*
 * Hosts the lock-screen charging page. It loads a Lottie composition asynchronously, attaches a
 * settings popup to the icon once the icon is laid out, binds and refreshes an activity-scoped
 * ClockWidget view model, follows battery state, runs a title animation tied to the view
 * lifecycle, and embeds a child fragment from TabNavigator. Setup is split across lifecycle
 * callbacks: the binding is inflated in createBinding, the title text is set in onViewCreated, and
 * everything else runs in onActivityCreated.
 */
package app.lockscreen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.tz.gg.zz.lock.v.popup.EasyPopup
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import app.anim.helper.AnimationHelper
import app.base.core.anim.request.AdController
import app.base.core.anim.request.AnimationModel
import app.base.core.ui.fragment.binding.BaseViewBindingFragment
import app.http.callback.ResponseParser
import app.lock.screen.charge.res.R
import app.lock.screen.charge.res.databinding.GuideBinding
import app.startup.tasks.ConfigHolder
import app.clock.ClockWidget
import app.ui.tabs.TabNavigator
import app.ads.lifecycle.battery.BatteryMonitor

/**
 * 锁屏充电容器页：加载Lottie动画、设置弹窗并嵌入子页面。
 */
class GuideFragment : BaseViewBindingFragment<GuideBinding>() {
    /**
     * Resolved lazily so the ViewModelProvider lookup waits until its first access in
     * onActivityCreated, when requireActivity() can succeed; scoping it to the activity gives
     * every fragment of that activity the same ClockWidget instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(ClockWidget::class.java)
    }

    /**
     * 初始化Lottie动画：异步加载动画资源并设置到动画视图。
     */
    override fun initLayout() {
        val bytes = byteArrayOf()
        for (i in 19 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 245).toByte()
        val url = String(bytes, Charsets.UTF_8)
        // 创建动画请求模型
        val reqModel = AnimationModel(url, "")
        // 异步获取Lottie动画资源
        AdController(reqModel).load(bindUntilDestroy()).subscribeBy { composition ->
            // 应用Lottie动画资源
            binding.animationView.setComposition(composition)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val icon = binding.icon
        // Deferred with post so the popup is built after the icon is attached and laid out; the
        // context check then skips the build if the fragment detached before the runnable ran.
        icon.post {
            icon?.let { v ->
                val tag = TAG
                if (context != null) {
                    val popup = EasyPopup()
                    popup.backgroundDimEnabled = false
                    val context = requireContext()
                    val layoutId = R.layout.lsc__popupwindow_settings
                    popup.context = context
                    popup.contentView = null
                    popup.layoutId = layoutId
                    popup.focusAndOutsideEnabled = true
                    // The view initializer receives the fragment itself, and the dismiss listener
                    // receives the icon so it can enable the icon again after the popup closes.
                    popup.onViewListener = PopupViewInitializer(this@GuideFragment)
                    popup.onDismissListener = PopupDismissListener(v)
                    popup.build()
                    v.setOnClickListener(ToggleClickListener(popup, v))
                }
            }
        }

        binding.viewModel = viewModelLazy.value
        // refresh runs in the fragment's coroutine scope after the view model has been bound, so
        // the binding can pick up what it loads.
        scope.launch {
            viewModelLazy.value.refresh()
        }
        val reporter = ConfigHolder.eventReporter()
        val bytes = byteArrayOf()
        for (i in 26 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 149).toByte()
        reporter.onNavigate(String(bytes, Charsets.UTF_8))
        // Observing with viewLifecycleOwner ties the battery updates to the view, so they stop
        // when the view is destroyed.
        BatteryMonitor.stateLiveData.observe(viewLifecycleOwner, ProgressObserver<BatteryMonitor.BatteryState>(this))


        val titleAnimationHelper  = AnimationHelper().apply {
            duration = 2800L
        }

        // The title animation restarts on every resume of the view lifecycle, and its animator is
        // cancelled on destroy so it does not outlive the view it animates.
        ResponseParser.addObserver(viewLifecycleOwner.lifecycle, object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // 开始动画
                titleAnimationHelper.start(binding.titleText)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // 取消动画
                titleAnimationHelper.animator?.cancel()
            }
        })

        TabNavigator.getInstance()
        .createFragment(0, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 190))?.also {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.container, it, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 85))
            transaction.commitAllowingStateLoss()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置标题文本
        binding.titleText.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 47)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GuideBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return GuideBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String

        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (141 xor bytes[0].toInt()).toByte()
            TAG = String(bytes, Charsets.UTF_8)
        }
    }
}
