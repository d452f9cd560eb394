package ads.ui.templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ads.core.task.app.model.binding.AppTaskBinding
import ads.ui.templates.databinding.NewsFeedListBinding
import app.ads.cpu.feed.AdClickDelegate
import app.core.common.base.arch.store.Store
import app.feed.ad.ui.FeedAdapter
import app.feed.config.NewsConfig
import app.feed.list.factory.ItemFactory
import base.ui.fragment.BaseViewBindingFragment
import com.drakeet.multitype.MultiTypeAdapter

/**
 * A news feed tab's list page: the pages of its tab's [category] from the source its tab page's [ItemFactory]
 * gives, through a [PageLoader]; pulled down it loads again from the start, at the list's end the next page.
 * With nothing loaded after a failed load it shows its error view, which loads again when tapped.
 */
class NewsFeedListFragment : BaseViewBindingFragment(), AppTaskBinding, ArticleContract.ArticleView {

    /** Makes the page's [PageLoader] over the tab's page source, for [view] and the page's host. */
    class ViewModelFactory(
        private val source: ApiProvider.ApiService,
        private val view: ArticleContract.ArticleView,
        private val store: Store
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PageLoader(source, view, store) as T
    }

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var presenter: ArticleContract.ArticleView
    lateinit var viewModel: PageLoader

    private var factory: ItemFactory? = null
    var tracker: NewsConfig? = null
        private set

    private val adapter = MultiTypeAdapter()

    val category: String
        get() = arguments?.getString(KEY_TYPE).orEmpty()

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): NewsFeedListBinding =
        NewsFeedListBinding.inflate(layoutInflater, viewGroup, false)

    override fun initLayout() {
        val binding = binding as NewsFeedListBinding
        if (!::presenter.isInitialized) presenter = this
        if (!::viewModelFactory.isInitialized) {
            viewModelFactory = ViewModelFactory(factory?.create(category) ?: RemoteFeedSource(category), presenter, this)
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[PageLoader::class.java]

        adapter.register(BaseRecord::class.java, FeedAdapter(ItemClickDelegate(this)))
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, arguments?.getBoolean(KEY_REVERSE) ?: false
        )
        binding.recyclerView.adapter = adapter
        val refreshListener = RefreshListener(this)
        binding.swipeRefresh.setOnRefreshListener(refreshListener)
        binding.recyclerView.addOnScrollListener(PageScrollListener(binding.recyclerView, this, refreshListener))
        binding.errorView.setOnClickListener { viewModel.loadPages(true) }

        viewModel.pagesSubject.observe(viewLifecycleOwner) { state ->
            binding.swipeRefresh.isRefreshing = false
            val items = state?.data.orEmpty()
            adapter.items = items
            adapter.notifyDataSetChanged()
            binding.errorView.visibility =
                if (items.isEmpty() && state?.message != null) View.VISIBLE else View.GONE
        }
        viewModel.pageCountSubject.observe(viewLifecycleOwner, RefreshOnChangeObserver<Int>(this))
        viewModel.loadPages(true)
    }

    /** Opens a clicked row: content ads handle their own clicks, other rows open through the ad templates. */
    fun bind(item: BaseRecord, view: View) {
        AdClickDelegate(TemplateClickListener(this)).bind(item, view)
    }

    override fun showLoading() {
        (binding as NewsFeedListBinding).swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        (binding as NewsFeedListBinding).swipeRefresh.isRefreshing = false
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showContent() = hideLoading()

    override fun showEmpty() = hideLoading()

    override fun showError(info: String) = hideLoading()

    override fun onSuccess(data: Any?) = showContent()

    override fun onError(error: Any?) = hideLoading()

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_INDEX = "index"
        private const val KEY_REVERSE = "reverse"

        /** The list page of the tab of [type] at [index], its pages from [factory]'s source. */
        fun create(type: String, factory: ItemFactory, tracker: NewsConfig, index: Int, reverseLayout: Boolean) =
            NewsFeedListFragment().also {
                it.factory = factory
                it.tracker = tracker
                it.arguments = Bundle().apply {
                    putString(KEY_TYPE, type)
                    putInt(KEY_INDEX, index)
                    putBoolean(KEY_REVERSE, reverseLayout)
                }
            }
    }
}
