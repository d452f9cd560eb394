/*
 * Builds a routed cleanup screen for a numeric clean type read from the fragment arguments, then
 * decides whether to start a scan or show recommendations. initData does the setup in a fixed
 * order: it registers for EventBus events and builds the header, the tabbed junk list and the
 * recommendation panel. It then attaches view-model observers, creates a scanner for type 2 or 4,
 * and ends by calling requestPermissions. That method looks among the installed user apps for one
 * package tied to the type. If it finds the package, it reports an event and launches the scanner;
 * otherwise it shows the recommendation layout with a reset header.
 */
package com.vellafen.module.tx

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.core.di.component.holder.AppComponentHolder
import app.ui.mvvm.base.BaseBindingFragment
import app.cleanup.engine.item.JunkItem
import app.junk.scan.JunkCleaner
import app.cleanup.engine.junk.JunkLaunchAction
import app.cleanup.engine.junk.factory.JunkScannerFactory
import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import app.storage.files.ScopeHelper
import app.clean.action.CleanItemsCallback
import app.clean.action.CleanStatusObserver
import app.clean.action.ListObserver
import app.cleanup.feature.callback.ProgressObserver
import app.clean.action.RouteLambda
import app.clean.action.SceneLaunchAction
import app.clean.action.SelectionToggleAction
import app.scan.ui.CleanHeaderContainer
import app.scan.ui.JunkContainerView
import app.scan.ui.ToolbarBackListener
import app.cleanup.feature.event.CleanEvent
import app.cleanup.feature.model.TabItem
import app.cleanup.feature.report.CleanTracker
import app.cleanup.viewmodel.CleanupStateViewModel
import app.cleanup.module.R
import app.cleanup.module.databinding.CleanFragmentBinding
import support.text.StringDecoder
import app.core.bridge.call.CallBridge as TrackHelper
import app.tracking.EventTracker
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.module.viewContainer.RecommendViewContainer
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.collections.take as oooOO0
import oo00ooOo.o0000O.o0OOOoo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 腾讯清理页面
 */
@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : BaseBindingFragment<CleanFragmentBinding, CleanupStateViewModel>() {
    /**
     * Built in initData before requestPermissions reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerContainer: CleanHeaderContainer
    private lateinit var recommendContainer: RecommendViewContainer
    /**
     * Picks the package to look for, the scanner kind and the tracking labels; only 2 and 4 have
     * dedicated branches, and other values fall to defaults or no-op.
     */
    var cleanType: Int = 2
    /**
     * Stays null for any type other than 2 or 4, so no scan is launched for those types even when
     * the package check passes.
     */
    private var cleanItem: JunkCleaner? = null
    var cleanItems: ArrayList<JunkItem> = ArrayList()
    /**
     * Read by onEvent and getCleanView, so both need initData to have run first.
     */
    private lateinit var cleanView: JunkContainerView

    private fun requestPermissions() {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only when
        // arguments is null; a missing key gives 0, which no branch below matches.
        cleanType = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 6)) ?: 2
        val context = AppComponentHolder.baseAppComponent.context()
        // installed apps that are neither system apps nor this app
        val pkgList = ArrayList<PackageInfo>().also { pkg ->
            context.packageManager.getInstalledPackages(0).forEach {
                // Keeps only non-null entries with application info, excluding this app and
                // anything whose flags have FLAG_SYSTEM set; for example, flags of 0x1 drop the
                // package.
                if (
                    it != null &&
                    it.applicationInfo != null &&
                    it.packageName != context.packageName &&
                    (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                ) {
                    pkg.add(it)
                }
            }
        }
        // Stays false for any type other than 2 and 4, so those types always take the
        // recommendation branch.
        var packageExists = false
        when (cleanType) {
            2 -> {
                // Walks the whole list without stopping early; any single match sets the flag, and
                // extra matches change nothing.
                pkgList.forEach {
                    if (it.packageName == StringDecoder.decode(byteArrayOf(), 202)) {
                        packageExists = true
                    }
                }
            }
            4 -> {
                pkgList.forEach {
                    if (it.packageName == o0OOOoo.oOoOO0(byteArrayOf(), 91)) {
                        packageExists = true
                    }
                }
            }
            else -> {
                //no-op
            }
        }
        if (packageExists) {
            //auto-call clean
            cleanItem?.let {
                Log.d(StringDecoder.decode(byteArrayOf(), 0), o0OOOoo.oOoOO0(byteArrayOf(), 246))
                // The tracking label follows the same three-way choice used in the else branch
                // below: one value for 2, one for 4 and a default.
                val type = when (cleanType) {
                    2 -> {
                        o0OOOoo.oOoOO0(byteArrayOf(), 253)
                    }
                    4 -> {
                        StringDecoder.decode(byteArrayOf(), 70)
                    }
                    else -> {
                        o0OOOoo.oOoOO0(byteArrayOf(), 136)
                    }
                }

                // The label goes into the new params and is then put again under a second key
                // before the report is sent.
                val extraData = TrackHelper.newParams(byteArrayOf(), 132, type)
                extraData.put(o0OOOoo.oOoOO0(byteArrayOf(), 215), type)

                TrackHelper.report(byteArrayOf(), 62, EventTracker, extraData)

                // Registers the scanner with the scheduler under the cleanType key before
                // launching it through ScopeHelper, so the job can be looked up by type while it
                // runs.
                JunkScheduler.instance.jobs.put(cleanType, it)
                ScopeHelper.launch(JunkLaunchAction(it, null))
            }
        } else {
            // No matching package was found, so the header is reset to an idle state instead of
            // scanning.
            headerContainer.binding.let {
                it.cleanAnimation.also { anim ->
                    anim.cancelAnimation()
                    // Rewinds to the start, and only loads an animation source when none is set
                    // yet, so a repeat call keeps the loaded animation.
                    anim.progress = 0.0f
                    if (anim.animation == null) {
                        anim.repeatCount = LottieDrawable.INFINITE
                        anim.repeatMode = LottieDrawable.RESTART
                        // animationConfig may be null, in which case null folder and address
                        // values are passed through.
                        anim.setImageAssetsFolder(headerContainer.animationConfig?.name)
                        anim.setAnimation(headerContainer.animationConfig?.address)
                    }
                }

                it.titleText.also {
                    it.text = headerContainer.animationConfig?.user
                }

                it.actionView.visibility = View.GONE

                it.headerInclude.toolbar.also { toolbar ->
                    when (headerContainer.headerType) {
                        2 -> {
                            toolbar.title = StringDecoder.decode(byteArrayOf(), 223)
                        }
                        4 -> {
                            toolbar.title = o0OOOoo.oOoOO0(byteArrayOf(), 152)
                        }
                    }
                    toolbar.setNavigationOnClickListener(ToolbarBackListener(toolbar))
                }
            }
            // Swaps the visible content: the recommendation panel is shown and the junk list is
            // hidden.
            val binding = (mBinding as CleanFragmentBinding)
            binding.recommendLayout.visibility = View.VISIBLE
            binding.cleanLayout.visibility = View.GONE

            val page = o0OOOoo.oOoOO0(byteArrayOf(), 203)
            val type = when (cleanType) {
                2 -> {
                    o0OOOoo.oOoOO0(byteArrayOf(), 253)
                }
                4 -> {
                    StringDecoder.decode(byteArrayOf(), 70)
                }
                else -> {
                    o0OOOoo.oOoOO0(byteArrayOf(), 136)
                }
            }
            CleanTracker.trackView(
                page,
                type
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_tencent_clean
    }

    /**
     * The provider is scoped to this fragment, so repeated calls return the same view model while
     * the fragment's store lives.
     */
    override fun getViewModel(): CleanupStateViewModel {
        return ViewModelProvider(this, CleanupStateViewModel.Factory()).get(
            CleanupStateViewModel::class.java
        )
    }

    override fun initView() {
    }

    override fun initData() {
        // As in requestPermissions, a missing key yields 0 and not 2.
        cleanType = arguments?.getInt(o0OOOoo.oOoOO0(byteArrayOf(), 247)) ?: 2
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        headerContainer = CleanHeaderContainer(
            requireActivity(), cleanType,
            {}
        )
        headerContainer.animationConfig = TxUiHelper.getAnimationConfig(cleanType)
        // Clearing first keeps a repeated initData from stacking several headers.
        mBinding.headerLayout.removeAllViews()
        mBinding.headerLayout.addView(headerContainer.containerView)

        cleanView = JunkContainerView(
            requireActivity(),
            SceneLaunchAction(this),
            SelectionToggleAction(this),
            RouteLambda(this)
        )
        cleanView.containerId = cleanType
        mBinding.cleanLayout.addView(cleanView.containerView)
        cleanView.also {
            // Three tabs with ids 2, 3 and 4, each with its own icon and two text labels.
            val cleanViews = arrayListOf<TabItem>()
            cleanViews.add(
                TabItem(
                    2,
                    R.drawable.cleanup_icon_img,
                    o0OOOoo.oOoOO0(byteArrayOf(), 185),
                    o0OOOoo.oOoOO0(byteArrayOf(), 118)
                )
            )
            cleanViews.add(
                TabItem(
                    3,
                    R.drawable.cleanup_icon_video,
                    StringDecoder.decode(byteArrayOf(), 189),
                    StringDecoder.decode(byteArrayOf(), 5)
                )
            )
            cleanViews.add(
                TabItem(
                    4,
                    R.drawable.cleanup_icon_document,
                    StringDecoder.decode(byteArrayOf(), 140),
                    o0OOOoo.oOoOO0(byteArrayOf(), 39)
                )
            )
            it.itemAdapter.items = cleanViews
        }
        // The list header uses the same animation config as the top header.
        cleanView.headerAdapter = TxUiHelper.getAnimationConfig(cleanType)

        recommendContainer = RecommendViewContainer(requireActivity())
        mBinding.recommendLayout.addView(recommendContainer.containerView)
        // Takes the scene for cleanType, shuffles its sceneIds and keeps up to three; for example,
        // five ids yield three random ones and two ids yield both. Ids with no scene are skipped,
        // and a missing scene leaves the list empty.
        recommendContainer.setData(requireActivity(), ArrayList<Any>().also { list ->
            ScenesManager.getInstance().getScene(cleanType)?.also { resultScene ->
                resultScene.sceneIds.shuffled().oooOO0(3)?.forEach {
                    ScenesManager.getInstance().getScene(it.toInt())?.also { info ->
                        list.add(info)
                    }
                }
            }
        })

        (mModel as CleanupStateViewModel).records.observe(this, ListObserver(this))
        // Both observers receive this fragment so they can update its views.
        mModel.stateEvent.observe(this, CleanStatusObserver(this))
        val launchAction = CleanItemsCallback()
        // Type 2 gets the primary scanner and type 4 the secondary; any other type leaves
        // cleanItem null.
        when(cleanType) {
            2 -> {
                cleanItem = JunkScannerFactory.instance.createPrimaryScanner(launchAction)
            }
            4 -> {
                cleanItem = JunkScannerFactory.instance.createSecondaryScanner(launchAction)
            }
        }

        // A progress observer is attached only when both the scanner and its queue exist.
        cleanItem?.also {
            it.queue?.also { live ->
                live.observe(this, ProgressObserver(this))
            }
        }

        //auto launch action
        requestPermissions()
    }

    /**
     * Unregistering here mirrors the registration in initData, so no CleanEvent reaches the
     * fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CleanEvent) {
        // Runs on the main thread and forwards the event's type and data to the list view.
        cleanView.updateItemType(event.type, event.data)
    }

    companion object {
        const val DEFAULT_TYPE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 119)
            StringDecoder.decode(byteArrayOf(), 46)
        }

        @JvmStatic
        fun getCleanView(fragment: TxCleanFragment): JunkContainerView {
            return fragment.cleanView
        }
    }
}
