/*
 * Shows a refreshable, pageable news list for one category, taken with a tab name from the
 * fragment arguments. initData stores both values and a registry entry on the view model, may
 * request an ad, then loads the first page. initView lays the window out edge to edge and wires
 * pull-to-refresh, load-more and the error view to the loaders. The lazy bridge reads the
 * view-model fields set in initData, so it should be touched only after initData runs.
 */
package app.news.hot

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import support.text.StringDecoder as StringCipher
import app.ads.core.manager.AdManager
import app.ui.tabs.FragmentRegistry
import app.base.ApiViewModel
import app.news.hot.HotPageFragment as BaseBindingFragment
import app.storage.files.ThemeUtil
import app.news.feed.ui.R
import app.news.feed.ui.ad.IxdaRoLoader
import app.news.feed.ui.databinding.LayoutSearchingBinding
import lib.ads.sdk.cpu.bridge.Bridge
import support.text.StringDecoder as TextDecoder

class HotNewsFragment : BaseBindingFragment<HotNewsViewModel, LayoutSearchingBinding>() {

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 66)
            StringCipher.decode(byteArrayOf(), 231)
        }
    }

    /**
     * Built once on first access, registering and binding with the category id and listener held
     * at that moment; later changes to those fields don't reach it.
     */
    val bridge by lazy {
        Bridge().also { bridge ->
            IxdaRoLoader.register(requireActivity(), bridge, viewModel.categoryId)
            IxdaRoLoader.bind(requireActivity(), bridge, viewModel.lifecycleListener)
        }
    }

    override fun getLayoutId() = R.layout.news_fragment_hot_news

    override fun initView() {
        // A transparent status bar plus fullscreen-stable layout flags let content draw behind the
        // status bar; a detached fragment skips this.
        activity?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Cutout mode exists only from API 28, so older devices keep default cutout handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        binding.layoutError.errorContainer.visibility = View.GONE

        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }

        // ThemeUtil supplies a color resource id, which ContextCompat resolves to the actual
        // color.
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeUtil.getPrimaryColor(requireContext()))
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })

        // Load-more asks for the next page without resetting, unlike refreshData.
        binding.swipeRefresh.setOnLoadListener {
            viewModel.loadPage(isRefresh = false)
        }

        binding.layoutError.errorContainer.setOnClickListener {
            binding.layoutError.errorContainer.visibility = View.GONE
            refreshData()
        }
    }

    override fun initData() {
        // A missing bundle or key both end as an empty string, through the default and the elvis.
        val categoryId = arguments?.getString(StringCipher.decode(byteArrayOf(), 28), "") ?: ""
        val tabName = arguments?.getString(TextDecoder.decode(byteArrayOf(), 92), "") ?: ""

        binding.tvTitle.text = tabName
        // Shows the spinner before the first load so the initial fetch has visible progress.
        binding.swipeRefresh.isRefreshing = true

        viewModel.categoryId = categoryId
        viewModel.tabName = tabName
        // May be null when the registry has no entry for this id; refreshData calls it with a safe
        // call.
        viewModel.lifecycleListener = FragmentRegistry.current().findEntry(categoryId)

        val adManager = AdManager.getInstance()
        // A new ad request is made only when none is already available.
        if (!adManager.isAdAvailable(TextDecoder.decode(byteArrayOf(), 233))) {
            adManager.requestAdByName(StringCipher.decode(byteArrayOf(), 31))
        }

        viewModel.loadPage(isRefresh = true)
    }

    override fun initObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment lives on.
        viewModel.listData.observe(viewLifecycleOwner, BaseAdAdapter(this))
        viewModel.loading.observe(viewLifecycleOwner, ConnectingViewModel(this))
    }

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this, HotNewsViewModelFactory()).get(HotNewsViewModel::class.java)
    }

    fun refreshData() {
        viewModel.lifecycleListener?.onStart()

        binding.layoutError.errorContainer.visibility = View.GONE

        // A swipe already shows the spinner, so it is set only for calls from the error view.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }

        viewModel.loadPage(isRefresh = true)
    }
}
