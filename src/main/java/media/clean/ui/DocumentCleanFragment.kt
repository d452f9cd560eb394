/*
 * Hosts a three-page ViewPager of DocumentListFragment lists under a TabLayout whose tabs get
 * custom TxTab views, and deletes files for helper callbacks. initView builds the pages, attaches
 * the adapter, binds the tab layout to the pager, then sets tabs[i] as the view of tab i, so pages
 * and the tabs list must be filled in the same order. The CleanViewModel is scoped to the hosting
 * activity, and helpers such as CleanResultAction reach it through viewModelOf.
 */
package media.clean.ui

import android.provider.DocumentsContract
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui.mvvm.base.BaseBindingFragment
import app.cleanup.base.mvvm.common.BaseViewModel
import app.cleanup.core.model.FileItem
import app.media.model.Track
import app.cleanup.core.util.FileUtil
import app.widget.FragmentTabAdapter
import app.cleanup.document.model.TabMenuItem
import app.selection.SelectedItems
import app.ui.tabs.util.TabFactory
import media.clean.ui.CleanViewModel
import app.cleanup.viewmodel.CleanupViewModel
import app.cleanup.module.R
import app.cleanup.module.databinding.CleanupFragmentDocumentCleanBinding
import support.text.StringDecoder as ByteStringDecoder
import app.framework.di.component.core.holder.AppComponentHolder
import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab
import oo00ooOo.o0000O.o0OOOoo

class DocumentCleanFragment : BaseBindingFragment<CleanupFragmentDocumentCleanBinding, BaseViewModel>() {
    /**
     * Filled in initView in page order; index i is the custom view for page i.
     */
    private val tabs: MutableList<TxTab> = ArrayList()
    private val tabBuilder = TabFactory()


    /**
     * Throws ClassCastException if mModel is not a CleanViewModel.
     */
    fun viewModelOf(): CleanViewModel = mModel as CleanViewModel

    /**
     * Renamed on the JVM so this getter does not clash with the getViewModel() override below.
     */
    @get:JvmName("cleanViewModel")
    val viewModel: CleanViewModel get() = viewModelOf()

    /**
     * Wraps the track's path and artwork in a FileItem and routes it through delete, returning its
     * result.
     */
    fun removeItem(track: Track): Boolean = delete(FileItem(track.path, track.artwork))

    val binding: CleanupFragmentDocumentCleanBinding
        get() = mBinding as CleanupFragmentDocumentCleanBinding

    override fun getLayoutId(): Int =
        R.layout.cleanup_fragment_document_clean

    /**
     * Scoped to requireActivity(), so every caller in the same activity gets one shared
     * CleanViewModel instance.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(),
            CleanupViewModel.Factory()).get(CleanViewModel::class.java)
    }

    override fun initData() {
        // The fragment is the lifecycle owner, so the observer is dropped when the fragment is
        // destroyed.
        SelectedItems.getInstance().selectedLiveData.observe(this, EmptyStateObserver2(this))

    }

    override fun initView() {
        val fragments: MutableList<Fragment> = ArrayList()
        val factory = DocumentListFragment
        // Pages 0 and 1 take their type lists from tabBuilder; only page 0 passes true.
        fragments.add(factory.createFragment(tabBuilder.getBottomTabIds(), true))
        fragments.add(factory.createFragment(tabBuilder.getTopTabIds(), false))

        // 第三页显示的类型列表
        val listTypes = arrayListOf(0, 16, 32, 128, 256, 64, 512)
        fragments.add(factory.createFragment(listTypes, false))

        binding.viewPager.adapter = FragmentTabAdapter(fragments, childFragmentManager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The right button is hidden on the first page and shown on every other one.
                binding.rightButton.visibility = if (position == 0) View.GONE else View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Creates one tab per adapter page, so it must follow setting the adapter and precede the
        // getTabAt loop.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // With the adapter set above this is 3; a null adapter would give 0 and leave the tabs
        // unchanged.
        val tabCount =
            if (binding.viewPager.adapter != null) binding.viewPager.adapter!!.count else 0

        // Built in the same order as the pages: this entry decorates page 0, the next page 1, and
        // the third page 2.
        tabs.add(
            tabBuilder.createTabLayout(
                ByteStringDecoder.decode(byteArrayOf(), 122),
                tabBuilder.buildTabs(SelectModeLambda(this), FilterModeLambda(this))
            )
        )
        tabs.add(
            tabBuilder.createTabLayout(
                ByteStringDecoder.decode(byteArrayOf(), 114),
                tabBuilder.buildDefaultTabs(StatusLabelProvider(this), ClearSelectionAction(this))
            )
        )

        val listTabTitle = o0OOOoo.oOoOO0(byteArrayOf(), 193)
        val firstAction = ResetStatusAction(this)
        val secondAction = ShowHintAction(this)
        val thirdAction = PromptAction(this)
        val fourthAction = ShowTipAction(this)
        val fifthAction = DeleteAllLambda(this)
        val resultAction = CleanResultAction(this)
        // Each of the six items gets an action holding this fragment, so it can reach the view
        // model and removeItem.
        val menuItems = ArrayList<TabMenuItem>()
        menuItems.add(TabMenuItem(ByteStringDecoder.decode(byteArrayOf(), 144), false, firstAction))
        menuItems.add(TabMenuItem(o0OOOoo.oOoOO0(byteArrayOf(), 54), false, secondAction))
        menuItems.add(TabMenuItem(o0OOOoo.oOoOO0(byteArrayOf(), 115), false, thirdAction))
        menuItems.add(TabMenuItem(ByteStringDecoder.decode(byteArrayOf(), 205), false, fourthAction))
        menuItems.add(TabMenuItem(o0OOOoo.oOoOO0(byteArrayOf(), 67), false, fifthAction))
        menuItems.add(TabMenuItem(ByteStringDecoder.decode(byteArrayOf(), 162), false, resultAction))
        tabs.add(tabBuilder.createTabLayout(listTabTitle, menuItems))

        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                // A null tab is skipped and keeps its default view.
                tab.customView = tabs[i]
            }
        }

        // With three pages, a limit of 3 keeps every page alive while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = DEFAULT_TAB

        binding.leftButton.setOnClickListener(ConfirmClickListener(this))

        binding.rightButton.setOnClickListener(ShareClickListener(this))
    }


    /**
     * 删除单个文件：有 Uri 时通过 DocumentsContract 删除，否则按路径删除
     */
    private fun delete(item: FileItem): Boolean {
        // When a Uri is present, the path is never tried, even if the Uri deletion fails.
        val uri = item.uri
        if (uri != null) {
            var deleted = false
            try {
                // deleted becomes true only if this call returns without throwing; any exception
                // leaves false.
                DocumentsContract.deleteDocument(
                    AppComponentHolder.baseAppComponent.context().contentResolver, uri
                )
                deleted = true
            } catch (e: Exception) {
                // 删除失败时返回 false
            }
            return deleted
        }
        // Without a Uri, the result comes from FileUtil.delete on the item's path.
        return FileUtil.delete(item.path)
    }

    companion object {
        const val DEFAULT_TAB = 0

        /**
         * Static form of viewModelOf for callers that hold only the fragment.
         */
        fun viewModelOf(fragment: DocumentCleanFragment): CleanViewModel = fragment.viewModelOf()
    }

}
