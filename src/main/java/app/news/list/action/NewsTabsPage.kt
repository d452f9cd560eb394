package app.news.list.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseFragment
import app.news.NewsBinderMapper

/**
 * Base of the channel tabs page: inflates [getLayoutId] through the news binding mapper, holds the binding
 * ([binding] / [getBinding]) and the view model [createViewModel] makes ([viewModel]), created on first use.
 */
abstract class NewsTabsPage<VM : ApiViewModel, B : ViewDataBinding> : BaseFragment() {

    private var bound: B? = null

    @get:JvmName("requireBinding")
    val binding: B
        get() = bound!!

    fun getBinding(): B = bound!!

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): ApiViewModel

    private val vmLazy = lazy { createViewModel() }

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM
        get() = vmLazy.value as VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        @Suppress("UNCHECKED_CAST")
        val created = NewsBinderMapper().getDataBinder(null, view, getLayoutId()) as B
        created.setLifecycleOwner(viewLifecycleOwner)
        bound = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bound?.let {
            it.unbind()
            it.setLifecycleOwner(null)
        }
        bound = null
    }
}
