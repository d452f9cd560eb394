/*
 * Shows one news list in a swipe-refresh layout, loading items through a fragment-scoped
 * NewsSingleViewModel keyed by the second value of the LabelPair placed in the arguments by
 * newInstance. initView sets up the list, colors and listeners. initData reads the argument, shows
 * the spinner and starts loading. initObserver then feeds LiveData results back through observer
 * objects. An activity-scoped SharedViewModel supplies the ad callback and lifecycle listener that
 * the ad controller and reloadData share.
 */
package app.news.list.refresh

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ads.feed.AdController
import app.ad.cpu.BaseAdAdapter
import app.ads.core.manager.AdManager
import app.news.list.refresh.NewsListFragment as BaseBindingFragment
import app.news.R
import app.news.ad.NewsSingleBinding
import app.news.list.action.SharedViewModel
import app.news.list.action.SharedViewModelFactory
import app.sheet.model.LabelPair
import app.storage.files.ThemeUtil
import app.ui.tabs.FragmentRegistry
import support.text.StringDecoder
import support.text.StringDecoder as TextDecoder

class NewsSingleFragment : BaseBindingFragment<NewsSingleBinding, NewsSingleViewModel>() {
    @JvmField var args: LabelPair? = null

    /**
     * Scoped to the activity, so every fragment in the same activity gets the same instance; it is
     * created on first access.
     */
    val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), SharedViewModelFactory())
            .get(SharedViewModel::class.java)
    }
    /**
     * The first access builds an AdController and attaches it to the shared ad callback and
     * lifecycle listener; the JvmName gives the getter a distinct JVM name.
     */
    @get:JvmName("getViewModel3") val viewModel by lazy {
        AdController().also {
            BaseAdAdapter.attachAd(requireActivity(), it, sharedViewModel.adCallback)
            BaseAdAdapter.attachLifecycle(requireActivity(), it, sharedViewModel.lifecycleListener)
        }
    }

    override fun initView() {
        binding.errorLayout.errorView.isVisible = false

        // getPrimaryColor's result is resolved through ContextCompat.getColor, so it is treated as
        // a color resource id.
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(), ThemeUtil.getPrimaryColor(requireContext())
            )
        )
        
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))

        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
        binding.refreshLayout.setOnLoadListener(ErrorRetryListener(this))

        binding.errorLayout.errorView.setOnClickListener(ReloadClickListener(this))
    }

    override fun createViewModel(): NewsSingleViewModel {
        return ViewModelProvider(this,NewsSingleViewModelFactory())
            .get(NewsSingleViewModel::class.java)
    }

    override val layoutId: Int
        get() = R.layout.news_fragment_news_single

    override fun initData() {
        // This is null when there are no arguments or the stored parcel is missing, and the load
        // then runs with a null key.
        args = arguments?.getParcelable(StringDecoder.decode(byteArrayOf(), 233))
        binding.refreshLayout.isRefreshing = true
        vm.loadNews(true, key = args?.second)
        // An ad is requested only when ads are not disabled and none is already available.
        if (!FragmentRegistry.getInstance().adsDisabled &&
            !AdManager.getInstance().isAdAvailable(TextDecoder.decode(byteArrayOf(), 105))
        ) {
            AdManager.getInstance()
                .requestAdByName(TextDecoder.decode(byteArrayOf(), 103))

        }
    }

    override fun initObserver() {
        // Bound to the view lifecycle, so observers detach when the view is destroyed and are not
        // stacked when it is recreated.
        vm.resultLiveData.observe(viewLifecycleOwner, ResultObserver(this))
        vm.listLiveData.observe(viewLifecycleOwner, ListObserver(this))
    }


    fun reloadData() {
        sharedViewModel.lifecycleListener?.onStart()
        binding.errorLayout.errorView.isVisible = false
        // The pull-to-refresh spinner is skipped while a load-more is in progress, so the two
        // indicators do not show together.
        if (!binding.refreshLayout.isLoadingMore) {
            binding.refreshLayout.isRefreshing = true
        }
        vm.loadNews(true, key = args?.second)
    }


    companion object {
        // Runs once when the class is loaded.
        init {
            TextDecoder.decode(byteArrayOf(), 43)
        }

        /**
         * A null labelPair leaves the bundle empty, so the fragment then loads with a null key.
         */
        fun newInstance(labelPair: LabelPair?): NewsSingleFragment {
            val args = Bundle()

            labelPair?.let {
                args.putParcelable(TextDecoder.decode(byteArrayOf(), 25), it)
            }

            return NewsSingleFragment().apply {
                arguments = args
            }
        }
    }
}
