package com.tz.gg.zz.popup.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.core.common.fragment.binding.BaseBindingFragment
import app.base.core.common.fragment.runner.Runner
import app.fragment.util.Logger
import app.kit.flow.task.runner.ext.addStep
import app.popup.flow.PopupParams
import app.scene.popup.module.log.PopupLogs
import app.scene.popup.module.res.databinding.NfFragmentScenesBinding
import app.scene.popup.module.scenes.config.PopupConfig
import app.scene.popup.module.scenes.config.PopupConfigManager
import app.scene.popup.module.scenes.vm.LinkLauncher
import app.scene.popup.module.scenes.vm.OnSceneCloseListener
import app.scene.popup.module.scenes.vm.PopupScenesViewModel
import app.scene.popup.module.scenes.vm.dialog.LinkDialogFragment
import app.scene.popup.module.scenes.vm.guide.GuideFragment
import app.scene.popup.stat.EventReporter
import app.scene.popup.util.codec.LinkCodec
import app.sdk.ad.core.api.browser.BrowserHelper
import app.sdk.ad.core.api.loader.AdLoader
import app.sdk.ad.core.api.view.AdContainer
import app.sdk.ad.model.Resource
import app.sdk.common.page.web.AdLauncher
import app.sdk.common.util.FragmentUtil
import app.sdk.common.util.LogUtil
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 广告
 */
class PopupScenesFragment :
    BaseBindingFragment<NfFragmentScenesBinding>(), OnSceneCloseListener {

    /** When the page was first shown; the reward needs a long enough view. */
    private var showTime = 0L

    val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    override fun initLayout() {
        val pp = arguments?.getParcelable<PopupParams>(ARGS_KEY)
        val vm = viewModel
        var config: PopupConfig? = null
        if (pp != null) {
            vm.params = pp
            config = PopupConfigManager.instance.getConfig(pp.configId)
            if (config != null) {
                vm.config = config
            } else {
                val bs = byteArrayOf()
                for (i in 19 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (65 xor bs[0].toInt()).toByte()
                PopupLogs.popupLogger().print("${PopupScenesViewModel.TAG} ${String(bs, Charsets.UTF_8)}")
            }
        }
        if (config == null) {
            activity?.finish()
            return
        }
        updateBtns(false, false)
        binding.btnAction.setOnClickListener { onSceneClose() }
        binding.btnClose.setOnClickListener { activity?.finish() }
        //展示广告
        val adActivity = requireActivity()
        val adContainer = binding.adContainer
        val keyBytes = byteArrayOf()
        for (i in 9 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (keyBytes[0].toInt() xor 230).toByte()
        val adKey = String(keyBytes, Charsets.UTF_8)
        AdLoader.getInstance().showAd(
            adKey, AdContainer.wrap(adContainer), adActivity,
            { vm.adShown.set(true) },
            { if (!vm.adShown.get() && !adActivity.isFinishing) adActivity.finish() }
        )
    }

    /**
     * 更新按键显示
     */
    fun updateBtns(visible: Boolean, force: Boolean) {
        if (!viewModel.params.showButton && !force) {
            binding.btnAction.visibility = View.GONE
            binding.btnClose.visibility = View.GONE
        } else if (visible) {
            binding.btnAction.visibility = View.GONE
            binding.btnClose.visibility = View.VISIBLE
        } else {
            binding.btnAction.visibility = View.VISIBLE
            binding.btnClose.visibility = View.GONE
        }
    }

    /**
     * 显示或隐藏广告容器
     */
    private fun setLoadingVisibility(visible: Boolean) {
        if (visible) binding.adContainer.visibility = View.GONE
        else binding.adContainer.visibility = View.VISIBLE
    }

    override fun onSceneClose() {
        val openOnClose = viewModel.params.openOnClose
        val showAd = viewModel.shouldShowAd()
        val adLoaded = viewModel.resultLiveData.value?.data
        val adShown = viewModel.adShown.get()
        LogUtil.d(
            TAG,
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 219) + openOnClose +
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 168) + showAd +
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 177) + adLoaded +
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 110) + adShown
        )
        if (openOnClose && showAd && adLoaded != false && !adShown) {
            val link = viewModel.params.link?.let { LinkCodec.decode(it) }
            val params = viewModel.params
            params.source = params.source + o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 120)
            if (link.isNullOrEmpty()) {
                Logger.log(LinkLauncher.TAG, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 248))
            } else if (BrowserHelper.getInstance().findBrowser() == null) {
                Logger.log(
                    LinkLauncher.TAG,
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 87)
                )
            } else {
                val launcherTag = LinkLauncher.TAG
                Logger.log(launcherTag, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 24))
                // 同一时间只打开一个链接
                if (!LinkLauncher.opening.compareAndSet(false, true)) {
                    Logger.log(launcherTag, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 210))
                } else {
                    LinkLauncher.job = GlobalScope.launch { LinkLauncher.openLink(link, params) }
                }
            }
            val activity = requireActivity()
            if (!activity.isFinishing) {
                requireActivity().finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        var reward = false
        bs[0] = (150 xor bs[0].toInt()).toByte()
        EventReporter.report(String(bs, Charsets.UTF_8), viewModel.popupTag())
        val manager = PopupConfigManager.instance
        val duration = System.currentTimeMillis() - showTime
        if (duration > 300000L) {
            reward = true
        }
        PopupLogs.rewardLogger().print(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 201) + duration +
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 48) + reward
        )
        if (reward) {
            manager.rewardJob?.cancel()
            val task: suspend CoroutineScope.() -> Unit = { manager.reportReward() }
            manager.rewardJob = GlobalScope.launch(Dispatchers.Main) { task() }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        showTime = System.currentTimeMillis()
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (2 xor bs[0].toInt()).toByte()
        EventReporter.report(String(bs, Charsets.UTF_8), viewModel.popupTag())
        val scope = scope
        val runner = Runner(null)
        runner.onComplete = Runnable { activity?.finish() }
        runner.onCancel = Runnable { activity?.finish() }
        //展示场景
        addStep(runner) { continuation ->
            val showScene = viewModel.shouldShowScene()
            LogUtil.d(TAG, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 199) + showScene)
            val vm = viewModel
            val link = vm.params.link?.let { LinkCodec.decode(it) }
            val logBytes = byteArrayOf()
            for (i in 23 downTo 1) {
                logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
            }
            logBytes[0] = (216 xor logBytes[0].toInt()).toByte()
            PopupLogs.popupLogger().print("${PopupScenesViewModel.TAG} ${String(logBytes, Charsets.UTF_8)}$link")
            if (!link.isNullOrEmpty()) {
                AdLoader.getInstance().loadLink(link) { vm.resultLiveData.value = it }
            } else {
                val msgBytes = byteArrayOf()
                for (i in 14 downTo 1) {
                    msgBytes[i] = (msgBytes[i].toInt() xor msgBytes[i - 1].toInt()).toByte()
                }
                msgBytes[0] = (139 xor msgBytes[0].toInt()).toByte()
                vm.resultLiveData.value = Resource(1, String(msgBytes, Charsets.UTF_8))
            }
            if (!showScene) {
                continuation.resume(true)
            } else {
                val eventBytes = byteArrayOf()
                for (i in 10 downTo 1) {
                    eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                }
                eventBytes[0] = (254 xor eventBytes[0].toInt()).toByte()
                EventReporter.report(String(eventBytes, Charsets.UTF_8), viewModel.popupTag())
                binding.maskView.visibility = View.VISIBLE
                val fragment = viewModel.config.createSceneFragment { continuation.resume(true) }
                FragmentUtil.replace(
                    childFragmentManager, fragment, binding.fragmentContainer.id,
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 87)
                )
            }
        }
        //展示引导
        addStep(runner) { continuation ->
            val showScene = viewModel.shouldShowScene()
            LogUtil.d(
                TAG,
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 12) + showScene
            )
            if (!showScene) {
                continuation.resume(true)
            } else {
                updateBtns(true, false)
                setLoadingVisibility(true)
                binding.maskView.visibility = View.VISIBLE
                val fragment = GuideFragment()
                fragment.onResult = { continuation.resume(true) }
                FragmentUtil.replace(
                    childFragmentManager, fragment, binding.fragmentContainer.id,
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 40)
                )
            }
        }
        //打开广告链接
        addStep(runner) { continuation ->
            val showAd = viewModel.shouldShowAd()
            LogUtil.d(TAG, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 94) + showAd)
            if (!showAd) {
                continuation.resume(true)
            } else {
                val eventBytes = byteArrayOf()
                o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(eventBytes, 77)
                EventReporter.report(String(eventBytes, Charsets.UTF_8), viewModel.popupTag())
                val vm = viewModel
                val activity = requireActivity()
                val callback = Consumer<AdStatus> { status ->
                    if (status == AdStatus.ERROR) continuation.resume(true) else this.activity?.finish()
                }
                val link = vm.params.link?.let { LinkCodec.decode(it) }
                val vmTag = PopupScenesViewModel.TAG
                val logBytes = byteArrayOf()
                o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(logBytes, 105)
                PopupLogs.popupLogger().print(vmTag + " " + String(logBytes, Charsets.UTF_8) + link)
                if (link.isNullOrEmpty()) {
                    val errorBytes = byteArrayOf()
                    o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(errorBytes, 97)
                    PopupLogs.popupLogger().print(vmTag + ' ' + String(errorBytes, Charsets.UTF_8))
                    callback.accept(AdStatus.ERROR)
                } else if (!vm.isLinkAvailable(activity, link)) {
                    val errorBytes = byteArrayOf()
                    o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(errorBytes, 70)
                    PopupLogs.popupLogger().print(vmTag + ' ' + String(errorBytes, Charsets.UTF_8) + link + ' ')
                    callback.accept(AdStatus.ERROR)
                } else {
                    vm.adShown.compareAndSet(false, true)
                    val options = AdActivity.Options(link)
                    val params = vm.params
                    options.title = params.title
                    options.source = params.source
                    AdLauncher.launch(activity, options, false, Consumer<AdStatus> { status -> callback.accept(status) })
                }
            }
        }
        //展示备用链接弹窗
        addStep(runner) { continuation ->
            val fallbackLink = viewModel.params.fallbackLink?.let { LinkCodec.decode(it) }
            val logBytes = byteArrayOf()
            for (i in 22 downTo 1) {
                logBytes[i] = (logBytes[i].toInt() xor logBytes[i - 1].toInt()).toByte()
            }
            logBytes[0] = (134 xor logBytes[0].toInt()).toByte()
            PopupLogs.popupLogger().print("${PopupScenesViewModel.TAG} ${String(logBytes, Charsets.UTF_8)}$fallbackLink")
            if (!fallbackLink.isNullOrEmpty()) {
                AdLoader.getInstance().prefetchLink(fallbackLink)
            }
            val dialogImage = viewModel.params.dialogImage
            val showDialog = !(dialogImage == null || dialogImage.isEmpty())
            LogUtil.d(TAG, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 183) + showDialog)
            if (!showDialog) {
                continuation.resume(true)
            } else {
                updateBtns(false, true)
                setLoadingVisibility(false)
                val eventBytes = byteArrayOf()
                for (i in 10 downTo 1) {
                    eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
                }
                eventBytes[0] = (158 xor eventBytes[0].toInt()).toByte()
                EventReporter.report(String(eventBytes, Charsets.UTF_8), viewModel.popupTag())
                binding.maskView.visibility = View.VISIBLE
                val fragment = LinkDialogFragment()
                fragment.onResult = { continuation.resume(true) }
                FragmentUtil.replace(
                    childFragmentManager, fragment, binding.fragmentContainer.id,
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 38)
                )
            }
        }
        //打开备用链接
        addStep(runner) { continuation ->
            val rawLink = viewModel.params.fallbackLink
            val hasFallback = !(rawLink == null || rawLink.isEmpty())
            LogUtil.d(TAG, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 22) + hasFallback)
            if (!hasFallback) {
                continuation.resume(true)
            } else {
                val eventBytes = byteArrayOf()
                o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(eventBytes, 49)
                EventReporter.report(String(eventBytes, Charsets.UTF_8), viewModel.popupTag())
                val vm = viewModel
                val activity = requireActivity()
                val callback = Consumer<AdStatus> { status ->
                    if (status == AdStatus.ERROR) continuation.resume(true) else this.activity?.finish()
                }
                val fallbackLink = vm.params.fallbackLink?.let { LinkCodec.decode(it) }
                val vmTag = PopupScenesViewModel.TAG
                val logBytes = byteArrayOf()
                o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(logBytes, 191)
                PopupLogs.popupLogger().print(vmTag + " " + String(logBytes, Charsets.UTF_8) + fallbackLink)
                if (fallbackLink.isNullOrEmpty()) {
                    val errorBytes = byteArrayOf()
                    o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(errorBytes, 231)
                    PopupLogs.popupLogger().print(vmTag + ' ' + String(errorBytes, Charsets.UTF_8))
                    callback.accept(AdStatus.ERROR)
                } else if (!vm.isLinkAvailable(activity, fallbackLink)) {
                    val errorBytes = byteArrayOf()
                    o0oO0O00.ooOoooO0.ooOoooO0.ooOoooO0.o0OOOoo.o0OOOoo.o0OOOoo(errorBytes, 168)
                    PopupLogs.popupLogger().print(
                        vmTag + ' ' + String(errorBytes, Charsets.UTF_8) + ' ' + fallbackLink + ' '
                    )
                    callback.accept(AdStatus.ERROR)
                } else {
                    val options = AdActivity.Options(fallbackLink)
                    val params = vm.params
                    options.title = params.title
                    options.source = params.source
                    AdLauncher.launch(activity, options, false, Consumer<AdStatus> { status -> callback.accept(status) })
                }
            }
        }
        scope.launch { runner.start() }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesBinding.inflate(inflater, group, false)
    }

    companion object {
        @JvmField
        val TAG: String

        @JvmField
        val ARGS_KEY: String

        init {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (225 xor bs[0].toInt()).toByte()
            TAG = String(bs, Charsets.UTF_8)
            val bs1 = byteArrayOf()
            for (i in bs1.size - 1 downTo 1) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            bs1[0] = (182 xor bs1[0].toInt()).toByte()
            ARGS_KEY = String(bs1, Charsets.UTF_8)
        }
    }
}
