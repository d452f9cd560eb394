/*
 * Shows a detail list of tracks taken from a shared data holder, grouped into headers, and hands
 * the tracks the user keeps selected back through that holder. initData reads the stored media
 * items, gathers their tracks, groups them by disc number into ConfigEntry headers, and gives each
 * header one EntryWrapper per path whose label matches a source item. Filling mModel.items and
 * then calling notifyChanged feeds itemsLiveData, whose observer pushes the rows into the adapter.
 * The clean button gathers tracks from active wrappers, stores them, requests a reward and sets
 * finishEvent.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.ext.onClick
import app.core.media.model.MediaItem
import app.core.media.model.total
import app.media.model.Track
import app.core.scenes.R
import app.config.model2.ConfigEntry
import app.config.model2.EntryWrapper
import app.core.scenes.databinding.ScanCleanFragmentJunkDetailBinding
import app.core.scenes.junk.binder.JunkEntryBinder
import app.core.scenes.junk.binder.JunkHeaderBinder
import app.core.scenes.junk.detail.JunkDetailViewModel
import app.core.scenes.junk.detail.JunkDetailViewModelFactory
import app.core.scenes.junk.detail.JunkEntryListener
import app.core.scenes.junk.detail.JunkHeaderListener
import app.ui.mvvm.base.BaseBindingFragment
import app.data.local.common.cache.holder.DataHolder
import app.data.local.common.util.format.SizeFormatter
import app.core.bridge.call.CallBridge as EncodedCalls
import support.text.StringDecoder as StringCipher
import app.widget.list.MediaAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.text.StringDecoder

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseBindingFragment<ScanCleanFragmentJunkDetailBinding, JunkDetailViewModel>() {

    /**
     * Built on the first getAdapter call: ConfigEntry rows go to the header binder and
     * EntryWrapper rows to the entry binder, and both listeners are given this fragment.
     */
    private val adapterHolder = lazy {
        val adapter = MediaAdapter()
        val headerBinder = JunkHeaderBinder()
        headerBinder.listener = JunkHeaderListener(this)
        adapter.register(ConfigEntry::class.java, headerBinder)
        val entryBinder = JunkEntryBinder()
        entryBinder.listener = JunkEntryListener(this)
        adapter.register(EntryWrapper::class, entryBinder)
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_junk_detail
    }

    override fun getViewModel(): JunkDetailViewModel {
        return ViewModelProvider(this, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)
    }

    override fun initData() {
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 35))
        val key = StringCipher.decode(byteArrayOf(), 143)
        // The safe cast yields null when the stored value is not a MutableList; an empty or null
        // list leaves items empty and skips notifyChanged.
        val list = DataHolder.instance!!.get(key) as? MutableList<MediaItem>
        // Clearing first means a repeated initData does not append duplicate headers.
        mModel.items.clear()
        if (!list.isNullOrEmpty()) {
            val tracks = ArrayList<Track>()
            for (item in list) {
                // Items whose track list is null add nothing.
                item.items?.let { tracks.addAll(it) }
            }
            // groupBy keeps the order in which disc numbers first appear, so tracks on discs 2, 1,
            // 2 give header 2 first, holding two tracks, and then header 1.
            for ((bucket, values) in tracks.groupBy { it.discNumber }) {
                // title of each bucket id
                val title = when (bucket) {
                    1 -> StringDecoder.decode(byteArrayOf(), 156)
                    2 -> StringCipher.decode(byteArrayOf(), 172)
                    3 -> StringCipher.decode(byteArrayOf(), 145)
                    4 -> StringCipher.decode(byteArrayOf(), 47)
                    else -> StringCipher.decode(byteArrayOf(), 23)
                }
                // The header's size is the sum over every track in this bucket, before any split
                // by path.
                val sum = mModel.sumSize(values)
                val entry = ConfigEntry(title, sum, false, true)
                val wrappers = ArrayList<EntryWrapper>()
                // Tracks whose path matches no source item label are dropped here and never shown.
                for ((path, group) in values.groupBy { it.path }) {
                    // copy of the source item that owns these tracks
                    val copy = list.firstOrNull { path == it.label }?.let { item ->
                        val items = ArrayList<Track>()
                        items.addAll(item.items!!)
                        MediaItem(item.type, item.id, item.label, item.icon, item.total, item.description, items)
                    }
                    if (copy != null) {
                        // The copy keeps only this bucket's tracks and their total, so a source
                        // item with tracks on discs 1 and 2 yields a separate wrapper under each
                        // header.
                        copy.items = group as MutableList<Track>
                        copy.total = mModel.sumSize(group)
                        wrappers.add(EntryWrapper(true, copy, entry))
                    }
                }
                // Children are attached only after every path in the bucket has been handled.
                entry.entries = wrappers
                mModel.items.add(entry)
            }
            mModel.notifyChanged()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission replaces the adapter's whole list and redraws every row.
        mModel.itemsLiveData.observe(viewLifecycleOwner, Observer { items ->
            // attach the adapter only once
            if (EncodedCalls.resolve(byteArrayOf(), 233, mBinding.recyclerView) == null) {
                mBinding.recyclerView.adapter = getAdapter()
            }
            getAdapter().items = items
            getAdapter().notifyDataSetChanged()
        })
        // The button shows a fixed decoded prefix followed by the formatted total size.
        mModel.total.observe(viewLifecycleOwner, Observer { total ->
            mBinding.cleanButton.text = "${StringDecoder.decode(byteArrayOf(), 103)}${SizeFormatter.formatSize(total)}"
        })
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Only wrappers marked active count; their source items are flattened into a single track
        // list.
        mBinding.cleanButton.onClick {
            val model = mModel
            val context = requireContext()
            val list = ArrayList<Track>()
            val checked = ArrayList<MediaItem>()
            for (entry in model.items) {
                val children = entry.entries
                if (children != null) {
                    for (wrapper in children) {
                        if (wrapper.active) {
                            checked.add(wrapper.source)
                        }
                    }
                }
            }
            for (item in checked) {
                val items = item.items
                if (items != null) {
                    list.addAll(items)
                }
            }
            // The list is stored and the reward requested only when at least one track is
            // selected, but finishEvent is set either way, so an empty selection still ends the
            // screen.
            if (list.isNotEmpty()) {
                DataHolder.instance!!.put(StringDecoder.decode(byteArrayOf(), 137), list)
                ScenesManager.getInstance().appReward(context, 10)
            }
            model.finishEvent.value = true
        }
    }

    /**
     * The first call creates and configures the adapter; later calls return the same instance.
     */
    fun getAdapter(): MediaAdapter {
        return adapterHolder.value
    }

    companion object {

        const val DEFAULT_CODE = 0

        init {
            // decoded once when the class is loaded; the result is not used
            StringDecoder.decode(byteArrayOf(), 56)
        }
    }
}
