/*
 * Shows a page of recycled history records in a three-column grid with a select-all toggle.
 * initData reads the page key from the arguments and sets both titles from it. It then subscribes
 * to the shared view model's list for that key and to the repository's recycled items. Each list
 * update refills items and rebinds the adapter, while the toggle hands items to the repository
 * with a flag opposite to the new checked state.
 */
package app.cleanup.recycled

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.cleanup.core.res.ResourceProvider
import app.ui.mvvm.base.BaseBindingFragment
import app.cleanup.adapter2.RecycledAdapter
import app.cache.entity.HistoryRecord
import app.cleanup.recycled.databinding.LayoutSearchingBinding
import app.gallery.recycle.jobs.RecycledRepository
import app.cleanup.recycled.viewmodel.ConnectingViewModel
import app.common.base.core.lib.di.ComponentHolder
import app.common.base.core.lib.widget.drawable.SpaceDrawable
import app.core.bridge.call.CallBridge as ResourceCalls
import support.text.StringDecoder as ByteStringDecoder
import app.widget.list.MediaAdapter
import support.text.StringDecoder
import androidx.recyclerview.widget.DividerItemDecoration

class CleanupRecycledFragment : BaseBindingFragment<LayoutSearchingBinding, ConnectingViewModel>() {

    /**
     * Set only from the arguments in initData, so a fragment created without arguments never gets
     * it and the list request in initData throws UninitializedPropertyAccessException.
     */
    private lateinit var pageKey: String

    val adapter = MediaAdapter()
    var checked = false
    /**
     * Refilled in place by ItemsObserver, so the select toggle always works on the latest list.
     */
    val items = mutableListOf<HistoryRecord>()
    val selectedItems = mutableListOf<HistoryRecord>()

    fun getPageKey(): String = pageKey

    fun getBinding(): LayoutSearchingBinding = mBinding

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_recycled
    }

    override fun getViewModel(): ConnectingViewModel {
        // Scoped to the activity, so fragments in the same activity share this view model
        // instance.
        return activityViewModels<ConnectingViewModel>().value
    }

    override fun initData() {
        arguments?.let {
            pageKey = it.getString(StringDecoder.decode(byteArrayOf(), 36), "")
            // The title depends on a prefix of the page key, and any other key falls back to the
            // second text.
            val title = if (pageKey.startsWith(ByteStringDecoder.decode(byteArrayOf(), 215))) ByteStringDecoder.decode(byteArrayOf(), 109) else StringDecoder.decode(byteArrayOf(), 4)
            mBinding.titleBarBack.text = title
            mBinding.searchTitle.text = title
        }

        val viewModel = mModel
        // The activity is the lifecycle owner here, so updates keep arriving for as long as the
        // activity is active.
        viewModel.getRecycledList(pageKey).observe(requireActivity(), ItemsObserver())
        RecycledRepository.getInstance().recycledItems.observe(this, app.cleanup.recycled.SelectionCountObserver<List<HistoryRecord>>(this))
    }

    override fun initView() {
        adapter.register(HistoryRecord::class, RecycledAdapter().apply {
            onItemClick = ItemClickCallback(this@CleanupRecycledFragment)
            viewTypeProvider = ViewTypeProvider()
        })
        val manager = GridLayoutManager(requireActivity(), 3)
        mBinding.recyclerRecycled.layoutManager = manager
        // Orientation 0 is horizontal, so the spacing goes between columns.
        val decoration = DividerItemDecoration(requireActivity(), 0)
        val appResources = ComponentHolder.baseAppComponent.application().resources
        // Converts 8 dp to pixels rounded to the nearest pixel: at density 2.0, 8 * 2.0 + 0.5 =
        // 16.5, which truncates to 16 px.
        val spacing = (ResourceCalls.getDisplayMetrics(byteArrayOf(), 14, appResources).density * 8.0f + 0.5f).toInt()
        decoration.setDrawable(SpaceDrawable(spacing))
        mBinding.recyclerRecycled.addItemDecoration(decoration)
        mBinding.recyclerRecycled.adapter = adapter

        mBinding.searchSelect.setOnClickListener {
            checked = !checked
            if (checked) {
                mBinding.searchSelect.background = ResourceProvider.getResources().getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            } else {
                mBinding.searchSelect.background = ResourceProvider.getResources().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
            }
            // Passes the inverse of the new state, so checking the box sends false and unchecking
            // sends true.
            RecycledRepository.getInstance().updateItems(items, !checked)
        }
    }

    companion object {
        init {
            // 调用解码器，结果不使用
            StringDecoder.decode(byteArrayOf(), 170)
        }

        fun newInstance(pageKey: String) = CleanupRecycledFragment().apply { arguments = Bundle().apply { putString(StringDecoder.decode(byteArrayOf(), 187), pageKey) } }
    }

    inner class ItemsObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // Unchecked cast, so a value that is not a list throws ClassCastException here.
            val source = value as List<HistoryRecord>

            items.clear()
            items.addAll(source)
            adapter.setData(items)
            // Full rebind because the whole list was replaced.
            adapter.notifyDataSetChanged()

        }
    }

    inner class SelectionCountObserver : Observer<List<HistoryRecord>> {
        override fun onChanged(it: List<HistoryRecord>) {
        }
    }


}
