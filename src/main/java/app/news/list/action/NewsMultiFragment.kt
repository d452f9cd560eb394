/*
 * Shows news as swipeable tabs. initData reads an id and a position from the arguments into an
 * activity-scoped SharedViewModel, looks up a lifecycle listener for that id, then starts loading.
 * Loaded data reaches TabsObserver through the view model's live data. Tab taps move the
 * ViewPager, and NewsPagerAdapter builds one NewsSingleFragment per LabelPair. The listener's
 * onCreate, onResume and onDestroy are forwarded from this fragment's callbacks.
 */
package app.news.list.action

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.R
import app.base.ApiViewModel
import app.news.list.action.NewsTabsPage as BaseBindingFragment
import app.logging2.warn
import app.logging2.Logger
import app.news.ad.NewsBinding
import app.news.list.refresh.NewsSingleFragment
import app.sheet.model.LabelPair
import app.ui.tabs.FragmentRegistry
import support.text.StringDecoder as ByteUtil
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter

class NewsMultiFragment : BaseBindingFragment<SharedViewModel, NewsBinding>() {

    /**
     * Built with childFragmentManager, so the page fragments are nested in this fragment; lazy
     * delays creation until first use.
     */
    val pagerAdapter by lazy { NewsPagerAdapter(childFragmentManager) }
    /**
     * Returns the pager adapter, not a view model.
     */
    fun getViewModel2() = pagerAdapter

    override fun getLayoutId() = R.layout.news_fragment_news_multi

    override fun initData() {
        // Missing arguments give an empty id and position 0.
        val id = arguments?.getString(ByteUtil.decode(byteArrayOf(), 163), "") ?: ""
        val position = arguments?.getInt(ByteUtil.decode(byteArrayOf(), 124)) ?: 0
        val tag = ByteUtil.decode(byteArrayOf(), 2)
        val builder = StringBuilder()
        LogFormatter.appendDecoded(byteArrayOf(), 58, builder, id)
        Logger.warn(tag, builder.append(ByteUtil.decode(byteArrayOf(), 211)).append(position).toString())
        viewModel.position = position
        viewModel.newsId = id
        // findEntry may give null, and then every later lifecycle forward is skipped by the safe
        // calls.
        viewModel.lifecycleListener = FragmentRegistry.instance.findEntry(id)
        viewModel.lifecycleListener?.onCreate()
        // Runs last, so the view model fields are already set when loading starts.
        loadData()
    }

    override fun initObserver() {
        viewModel.liveData.observe(viewLifecycleOwner, TabsObserver(this))
    }

    override fun initView() {

        binding.tabLayout.addOnTabSelectedListener(TabPageChangeListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.loadingLayout.retryButton.setOnClickListener(RetryClickListener(this))
    }

    fun loadData() {
        Logger.warn(ByteStringDecoder.decode(byteArrayOf(), 89), ByteUtil.decode(byteArrayOf(), 111) + this)
        // Shows the content and hides the retry button before each load.
        binding.contentLayout.visibility = View.VISIBLE
        binding.loadingLayout.retryButton.visibility = View.GONE
        viewModel.launch(loadNews(viewModel))
    }

    class TabPageChangeListener(viewPager: ViewPager) : TabLayout.OnTabSelectedListener {

        private val pager = viewPager

        /**
         * A null tab is ignored; selecting tab 2 sets the pager to page 2.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab == null) return
            val position = tab.position
            pager.currentItem = position
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // no op
        }

    }

    /**
     * The flag 1 is the library's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
     * is resumed.
     */
    class NewsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {

        @JvmField var items : MutableList<LabelPair>? = null

        override fun getCount(): Int {
            // A null list means zero pages.
            return items?.size ?:0
        }

        override fun getItem(position: Int): Fragment {
            // When items is null, the page fragment gets a null item.
            val item = if (items==null) null else items!![position]
            return NewsSingleFragment.newInstance(item)
        }

    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the onCreate call made in initData.
        viewModel.lifecycleListener?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.lifecycleListener?.onResume()
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 177)
            ByteStringDecoder.decode(byteArrayOf(), 128)
            ByteStringDecoder.decode(byteArrayOf(), 174)
        }
    }

    /**
     * Scoping to requireActivity() shares one SharedViewModel with other fragments of the same
     * activity, with ConnectingViewModel as the factory.
     */
    override fun createViewModel(): ApiViewModel = ViewModelProvider(requireActivity(), ConnectingViewModel()).get(
        SharedViewModel::class.java)
}
