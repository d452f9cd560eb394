/*
 * Fragment base class that inflates a data-binding layout from getLayoutId and runs initData once
 * per created view. initData runs only while the view exists and the fragment is resumed and not
 * hidden. Three flags track these conditions. onCreateView, onResume and onHiddenChanged each call
 * lazyLoad, and whichever call finds all conditions true triggers the load.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ui.fragment.base.binding.BaseViewBindingFragment
import lib.databinding.BindingInflater

/**
 * 使用DataBinding并懒加载数据的Fragment基类
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseViewBindingFragment<T>() {
    var viewCreated = false
    var resumed = false
    /**
     * This is reset to true in every onCreateView, so a recreated view loads its data again.
     */
    var dataPending = true

    /**
     * 布局层级
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化数据
     */
    abstract fun initData()
    /**
     * Returns the existing binding instead of inflating one; the actual inflation happens in
     * onCreateView.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataPending = true
        binding = BindingInflater.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // This is set before lazyLoad so the call below can succeed when the fragment is already
        // resumed and visible.
        viewCreated = true
        // 懒加载
        lazyLoad()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a later onResume or unhide cannot call initData while no view exists.
        viewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) lazyLoad()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        lazyLoad()
    }

    /**
     * 懒加载：视图已创建、已恢复且未隐藏时只初始化一次数据
     */
    fun lazyLoad() {
        if (dataPending && viewCreated && resumed && !isHidden) {
            // Cleared before initData so that a reentrant lazyLoad cannot run initData twice.
            dataPending = false
            initData()
        }
    }
}
