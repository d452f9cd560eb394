/*
 * Shows a set of tracks in a three-column grid, grouped into age buckets with optional full-width
 * header rows, and lets the user select all or clear the selection. initData reads the arguments
 * packed by newInstance and subscribes to the shared view model and the global selection. Each new
 * item list goes through refreshList, which sorts it, buckets it by age, rebuilds displayList and
 * hands it to the lazily built adapter. The span lookup in initView reads that same list, so
 * header positions must stay in step with it.
 */
package media.clean.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.mvvm.base.ModelBindingFragment
import app.clean.cleanup.R
import app.clean.cleanup.databinding.CleanupFragmentCyleLorBinding
import app.library.browse.model.MediaItem
import app.media.model.Track
import app.clean.media.binder.CategoryAdapter
import app.clean.media.binder.MediaAdapter
import app.config.model.Batch
import app.selection.SelectedItems
import app.cleanup.viewmodel.CleanupViewModel
import app.core.bridge.call.CallBridge as Formatter2
import support.text.StringDecoder as ByteDecoder
import app.widget.adapter.StableAdapter

class CyleLorFragment : ModelBindingFragment<CleanupViewModel,
        CleanupFragmentCyleLorBinding>() {

    var mode: String = ByteDecoder.decode(byteArrayOf(), 78)
    var items: List<Track>? = null
    /**
     * Built on first use; Batch rows render through CategoryAdapter and Track rows through
     * MediaAdapter, so displayList may hold only these two types.
     */
    val adapter: StableAdapter by lazy {
        StableAdapter().apply {
            register(Batch::class.java, CategoryAdapter(ItemRangeUpdater(this@CyleLorFragment)))
            register(Track::class.java, MediaAdapter { })
        }
    }
    /**
     * Headers and tracks in display order; rebuilt in place on each refresh rather than replaced.
     */
    var displayList = ArrayList<Any>()
    var ids = ArrayList<Int>()
    var showHeaders = true
    var pendingItems = ArrayList<MediaItem>()
    var selectionMode = false

    /** The page's binding and list, under the names the list's observers and actions read them by. */
    val binding: CleanupFragmentCyleLorBinding get() = mBinding
    fun requireBinding(): CleanupFragmentCyleLorBinding = mBinding
    fun listAdapter(): StableAdapter = adapter
    val dataList: ArrayList<Any> get() = displayList

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_media_clean

    /**
     * Scoped to the activity, so fragments of the same activity share one CleanupViewModel.
     */
    override fun getViewModel(): CleanupViewModel =
        ViewModelProvider(requireActivity(), CleanupViewModel.Factory())
            .get(CleanupViewModel::class.java)

    override fun initData() {
        val ids: ArrayList<Int>? = arguments?.getIntegerArrayList(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 247))
        // Missing ids stop the fragment here with a NullPointerException.
        this.ids = (ids ?: throw NullPointerException(ByteDecoder.decode(byteArrayOf(), 141)))
        // Defaults to showing headers only when there are no arguments at all.
        showHeaders = arguments?.getBoolean(ByteDecoder.decode(byteArrayOf(), 96)) ?: true
        mode = arguments?.getString(ByteDecoder.decode(byteArrayOf(), 121), ByteDecoder.decode(byteArrayOf(), 158))
            ?: ByteDecoder.decode(byteArrayOf(), 5)

        SelectedItems.getInstance().selectedLiveData.observe(this) {
            // Any selected item switches the bar to clear mode; every cell is redrawn to reflect
            // it.
            selectionMode = it.isNotEmpty()
            adapter.notifyDataSetChanged()
        }
        mModel.selectedIds.observe(requireActivity(), SelectedIdObserver(this))
        mModel.items.observe(requireActivity()) {
            if (it == null) return@observe
            items = it.items
            // Sort type 0 matches no branch, so the model's order is kept.
            refreshList(0)
        }
        // Posting the stored item delivers it to the observer above on a later main-thread pass,
        // not synchronously.
        mModel.items.postValue(mModel.cleanupItem)

        // A mode matching neither branch leaves the label text as it is.
        when (mode) {
            ByteDecoder.decode(byteArrayOf(), 130) ->
                mBinding.selectAll.text = ByteDecoder.decode(byteArrayOf(), 21)
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 130) ->
                mBinding.selectAll.text = ByteDecoder.decode(byteArrayOf(), 100)
        }
    }

    override fun initView() {
        val binding = mBinding
        binding.mediaRecyclerView.apply {
            layoutManager = GridLayoutManager(this@CyleLorFragment.context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Headers span all three columns, so each group starts on a new row.
                        return when (this@CyleLorFragment.adapter.getDataList()[position]) {
                            is Batch -> 3 //标题占满三列
                            else -> 1
                        }
                    }
                }
            }
        }
        binding.selectionBar.setOnClickListener {
            if (selectionMode) {
                SelectedItems.getInstance().clear()
            } else {
                // Selects all current items; throws if pressed before the first list arrives.
                SelectedItems.getInstance().update(items!!, false)
            }
        }
    }

    // Sorts the items by the given sort type, then groups them by age for display
    fun refreshList(sortType: Int) {
        // Sorting replaces items, so a later refresh with 0 keeps the last order.
        when (sortType) {
            1 -> items = items?.sortedWith(ReverseOrderComparator())
            2 -> items = items?.sortedWith(ItemNameComparator<Track>())
            4 -> items = items?.sortedWith(SizeComparator<Track>())
            8 -> items = items?.sortedWith(ItemSizeComparator<Track>())
        }
        val list = items
        // The adapter is attached only when this call returns null.
        if (Formatter2.invokeByName(byteArrayOf(), 118, mBinding.mediaRecyclerView) == null) {
            mBinding.mediaRecyclerView.adapter = adapter
        }
        pendingItems.clear()
        val grouped = if (list == null) null else {
            // Buckets by age: an item added 10 days ago gives about 864,000,000 ms, above the
            // 604,800,000 week limit but below 30 days, so bucket 2. groupBy keeps keys in
            // first-seen order, so groups follow the sorted list, not 1 to 4.
            list.groupBy { file ->
                val lastModified = file.dateAdded
                val diff = System.currentTimeMillis() - lastModified
                when {
                    diff < 7L * 24 * 60 * 60 * 1000 -> 1 // 一周内
                    diff < 30L * 24 * 60 * 60 * 1000 -> 2 // 一月内
                    diff < 365L * 24 * 60 * 60 * 1000 -> 3 // 一年内
                    else -> 4
                }
            }
        }
        displayList.clear()
        if (grouped != null) {
            for ((type, group) in grouped) {
                if (showHeaders) {
                    // The header carries its bucket and group.
                    displayList.add(Batch(true, type, group))
                }
                displayList.addAll(group)
            }
        }

        adapter.setList(displayList)
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Runs once when the class loads; the decoded results are discarded.
         */
        init {
            ByteDecoder.decode(byteArrayOf(), 22)
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 8)
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 207)
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 78)
            ByteDecoder.decode(byteArrayOf(), 222)
        }

        /**
         * Packs ids, the header flag and the mode into the arguments that initData reads.
         */
        fun newInstance(
            ids: ArrayList<Int>, showHeaders: Boolean,
            mode: String
        ): CyleLorFragment {
            val bundle = Bundle().apply {
                putIntegerArrayList(ByteDecoder.decode(byteArrayOf(), 24), ids)
                putBoolean(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 150), showHeaders)
                putString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 158), mode)
            }
            return CyleLorFragment().apply { this.arguments = bundle }
        }
    }
}
