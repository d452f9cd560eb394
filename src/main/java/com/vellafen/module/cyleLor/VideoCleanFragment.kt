/*
 * Shows two paged video lists with custom tabs and acts on the videos held in the shared
 * selection. It uses a CleanupViewModel scoped to the host activity and watches the selection and
 * the group data through observer objects that are handed this fragment. Every tracked event gets
 * a label chosen from mModel.itemCount. btnClean asks for confirmation in a dialog and then runs a
 * VideoCleanLoader. btnCleanNow skips the dialog and runs three ordered steps through StepRunner:
 * insert each selected video on the IO dispatcher, update the loading message, then hide the
 * loading dialog.
 */
package com.vellafen.module.cyleLor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.context.getApplicationContext2 as appContext
import app.ui.mvvm.base.BaseBindingFragment
import com.cleaner.cleanup.R
import com.cleaner.cleanup.databinding.LayoutSearchingBinding
import app.gallery.query.VideoInserter
import gallery.remove.queue.RemoveTaskQueue
import app.widget.FragmentTabAdapter
import app.selection.SelectedItems
import app.ui.tabs.util.TabFactory
import app.tracking.EventTracker
import com.cleaner.media.ui.AppState
import media.clean.ui.CleanActionLambda
import media.clean.ui.CleanReportLambda
import media.clean.ui.EmptyListObserver
import media.clean.ui.FragmentActionLambda
import media.clean.ui.HideLoadingAction
import media.clean.ui.CyleLorFragment
import media.clean.ui.TabSelectListener
import media.clean.ui.VideoCleanLoader
import media.clean.ui.VideoStateObserver
import app.cleanup.viewmodel.CleanupViewModel
import support.text.StringDecoder as ByteStringDecoder
import common.kit.runtime.task.flow.helper.StepRunner
import com.vellafen.module.widget.TxTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oo00ooOo.o0000O.o0OOOoo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VideoCleanFragment : BaseBindingFragment<LayoutSearchingBinding, CleanupViewModel>() {

    /**
     * Set only in the first callback of the btnClean dialog, so it keeps a reference to the
     * VideoCleanLoader after run() returns.
     */
    var pendingTask: Runnable? = null
    /**
     * Both accessors are compiled as removeQueue. A getter named getViewModel() with no parameters
     * would clash on the JVM with the overridden getViewModel() below.
     */
    @get:JvmName("removeQueue") @set:JvmName("removeQueue")
    var viewModel: RemoveTaskQueue? = null
    val binding get() = mBinding
    var liveState: (() -> Unit)? = null
    private var tabs: MutableList<TxTab> = mutableListOf()
    private val tabHelper = TabFactory()

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_video_clean

    /**
     * Because the model is scoped to requireActivity(), other fragments of the same activity get
     * this same instance and share groups and itemCount. This must not be called before the
     * fragment is attached.
     */
    override fun getViewModel(): CleanupViewModel {
        return ViewModelProvider(
            requireActivity(),
            CleanupViewModel.Factory()
        ).get(CleanupViewModel::class.java)
    }

    /**
     * Both observers are bound to this fragment's lifecycle, so updates stop once it is destroyed.
     */
    override fun initData() {
        // 观察选中列表的变化
        SelectedItems.instance.selectedLiveData.observe(this, EmptyListObserver(this@VideoCleanFragment))

        // 观察组数据的变化
        mModel.groups.observe(this, VideoStateObserver(this))
    }

    override fun initView() {
        // 建立分页显示的表格
        val fragments = arrayListOf<Fragment>()
        // The first page gets the bottom tab ids with true and the second gets the top tab ids
        // with false. This order decides which custom tab view each page receives below.
        fragments.add(CyleLorFragment.newInstance(tabHelper.getBottomTabIds(), true, ByteStringDecoder.decode(byteArrayOf(), 25)))
        fragments.add(CyleLorFragment.newInstance(tabHelper.getTopTabIds(), false, ByteStringDecoder.decode(byteArrayOf(), 53)))

        mBinding.viewPager.adapter = FragmentTabAdapter(
            fragments,
            childFragmentManager)
        mBinding.viewPager.addOnPageChangeListener(AppState(this))
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectListener())
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // With the two fragments added above this is 2, and it is 0 only if no adapter is set.
        val pageCount = mBinding.viewPager.adapter?.count ?: 0
        tabs.add(tabHelper.createTabLayout(ByteStringDecoder.decode(byteArrayOf(), 53),
            tabHelper.buildTabs(FragmentActionLambda(this), CleanActionLambda(this))))
        tabs.add(tabHelper.createTabLayout(ByteStringDecoder.decode(byteArrayOf(), 217),
            tabHelper.buildDefaultTabs(CleanReportLambda(this),
                HideLoadingAction(this@VideoCleanFragment)
            )))

        // tabs is indexed by page position, so it needs at least pageCount entries. With 2 pages,
        // tab 0 gets the first layout built above and tab 1 gets the second.
        for (count in 0 until pageCount) {
            mBinding.tabLayout.getTabAt(count)?.let {
                it.customView = tabs[count]
            }
        }

        // A limit of 2 keeps both pages alive while switching, so neither CyleLorFragment is
        // rebuilt.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.setCurrentItem(0)

        mBinding.btnClean.setOnClickListener {
            val selected = SelectedItems.instance.selectedItems
            if (selected.isEmpty()) return@setOnClickListener

            val count = mModel.itemCount

            // An itemCount of 2 or 4 gets its own label, and any other count, including 0, gets
            // the third. The same mapping is recomputed in each callback, so each event carries
            // the count at the moment it fires.
            val selectedItem = when (count) {
                2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
            }
            EventTracker.trackPurchase(ByteStringDecoder.decode(byteArrayOf(), 170), selectedItem)

            // Takes the current selection, two callbacks and a text. The second callback only
            // records an event.
            tabHelper.showDialog(requireActivity(), selected,
                {
                    val viewSize = mModel.itemCount
                    val tag = when (viewSize) {
                        2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                        4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                        else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
                    }
                    EventTracker.trackPurchase(ByteStringDecoder.decode(byteArrayOf(), 175), tag)
                    showLoading(o0OOOoo.oOoOO0(byteArrayOf(), 158))
                    // With outside touches disabled, the loading dialog stays up until code hides
                    // it.
                    setCanceledOnTouchOutside(false)
                    // run() is called directly on the click thread, and any background work is
                    // left to the loader itself.
                    pendingTask = VideoCleanLoader(this@VideoCleanFragment)
                    pendingTask?.run()
                },
                {
                    val viewSize = mModel.itemCount
                    val tag = when (viewSize) {
                        2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                        4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                        else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
                    }
                    EventTracker.trackPurchase(ByteStringDecoder.decode(byteArrayOf(), 1), tag)
                },
                o0OOOoo.oOoOO0(byteArrayOf(), 28)
            )
        }
        mBinding.btnCleanNow.setOnClickListener {
            val selected = SelectedItems.instance.selectedItems
            // Same empty-selection guard as btnClean, but here the work starts without a
            // confirmation dialog.
            if (selected.isEmpty()) return@setOnClickListener

            val maxOf = mModel.itemCount

            val tag = when (maxOf) {
                2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
            }
            EventTracker.trackPurchase(ByteStringDecoder.decode(byteArrayOf(), 223), tag)

            // 显示加载对话框
            showLoading(o0OOOoo.oOoOO0(byteArrayOf(), 124))
            setCanceledOnTouchOutside(false)

            // 依次执行的步骤，每一步完成后才进入下一步
            val runner = StepRunner(null)
            runner.addStep(object : StepRunner.Step {
                // The step suspends until next.resume(true) runs at the end of the launched
                // coroutine. runAll therefore cannot move on until every insert and the delay have
                // finished.
                override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                    val next = StepRunner.StepContinuation(continuation)
                    viewScope.launch(Dispatchers.IO) {
                        // 在后台线程中逐个处理选中的视频
                        for (item in selected) {
                            // Items are inserted one at a time in selection order with a new
                            // VideoInserter each, and every item's path must be non-null.
                            VideoInserter().insertVideo(
                                appContext(),
                                item.path!!
                            )
                        }

                        // 延迟2秒
                        delay(2000)
                        next.resume(true)
                    }
                }
            })
            runner.addStep(object : StepRunner.Step {
                override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                    val next = StepRunner.StepContinuation(continuation)
                    // No dispatcher is given here, so only the message update is switched
                    // explicitly to Main.
                    viewScope.launch {
                        // 更新加载消息
                        withContext(Dispatchers.Main) {
                            showLoading(o0OOOoo.oOoOO0(byteArrayOf(), 201))
                        }

                        // 再延迟1秒
                        delay(1000)
                        next.resume(true)
                    }
                }
            })
            runner.addStep(object : StepRunner.Step {
                override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                    val next = StepRunner.StepContinuation(continuation)
                    // 隐藏加载对话框
                    hideLoading()
                    // This step resumes at once, so the loading dialog closes right after the
                    // second step's delay.
                    next.resume(true)
                }
            })
            // The steps run in scope, while each step's own work is launched in viewScope.
            scope.launch {
                runner.runAll()
            }
        }
    }

    /**
     * Lets code that holds this fragment, such as the observers and lambdas built above, reach the
     * shared model.
     */
    fun modelOf(): CleanupViewModel = mModel

    companion object {
        private const val MAX_LABEL_INDEX = 0

        fun modelOf(fragment: VideoCleanFragment): CleanupViewModel = fragment.mModel

        fun getViewModel(fragment: VideoCleanFragment): CleanupViewModel = fragment.mModel
    }
}
