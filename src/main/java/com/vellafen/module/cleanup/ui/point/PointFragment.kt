/*
 * Lists menu entries from PointViewModel in a RecyclerView, with a count label and a hint when the
 * list is empty. initView sets the layout manager, title and dividers, and initData observes
 * menuLiveData and then starts the load. Each emission replaces all adapter items and refreshes
 * the whole list.
 */
package com.vellafen.module.cleanup.ui.point

import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ads.ui.templates.DividerDrawable
import app.ui.mvvm.base.ModelBindingFragment as BaseFragment
import app.config.model2.TypeTag as PointInfo
import app.module.feature.cleanup.R
import app.module.feature.cleanup.databinding.CleanupFragmentPointBinding
import app.cleanup.ui.item.ItemAdapter as PointItemBinder
import app.cleanup.point.menu.MenuClickHandler as PointItemClickListener
import app.cleanup.point.menu.MenuOwner
import app.cleanup.point.menu.PointViewModel
import support.text.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.launch
import support.text.StringDecoder as StringCodec

/**
 * Registers this fragment under the router path so other modules can open it by that string.
 */
@Route(path = "/cl/fragment/point")
class PointFragment : BaseFragment<PointViewModel, CleanupFragmentPointBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Built on the first emission and then reused; it maps each PointInfo item to one binder whose
     * click handler wraps this fragment.
     */
    private val adapter by lazy {
        val itemAdapter = MultiTypeAdapter()
        val binder = PointItemBinder()
        binder.onItemClickListener = PointItemClickListener(MenuOwner(this))
        itemAdapter.register(PointInfo::class.java, binder)
        itemAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_point
    }

    override fun getViewModel(): PointViewModel {
        return ViewModelProvider(this).get(PointViewModel::class.java)
    }

    override fun initData() {
        // The fragment is the lifecycle owner, so updates stop while it is not active.
        mModel.menuLiveData.observe(this, Observer {
            val res = it
            mBinding.recyclerView.also { rv ->
                rv.adapter = adapter
                adapter.items = res
                adapter.notifyDataSetChanged()
            }
            mBinding.tvCount.text = res.size.toString()
            // The hint is written only for an empty list, and a later non-empty list leaves its
            // text unchanged.
            if (res.size == 0) {
                mBinding.tvHint.text = StringCodec.decode(byteArrayOf(), 27)
            }
        })
        // The load runs in the ViewModel's scope, so it is cancelled when the ViewModel is
        // cleared, not when the view goes away.
        mModel.viewModelScope.launch {
            mModel.getMenuList()
        }
    }

    override fun initView() {
        activity?.title = StringDecoder.decode(byteArrayOf(), 242)
        mBinding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(
                DividerItemDecoration(it.context, LinearLayout.VERTICAL).apply {
                    setDrawable(DividerFactory())
                })
        }
    }

    /**
     * Each invoke returns a new divider drawable in opaque light gray (ARGB 0xFFC8C8C8).
     */
    object DividerFactory : () -> Drawable {
        override fun invoke(): Drawable = DividerDrawable(1).apply {
            color = 0xFFC8C8C8.toInt()
        }
    }
}
