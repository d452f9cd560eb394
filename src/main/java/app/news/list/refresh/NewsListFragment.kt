package app.news.list.refresh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.news.NewsBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.base.BaseFragment

/**
 * Base of the news list pages: inflates [layoutId] through data binding and holds the binding ([binding] /
 * [getBinding]) and the view model [createViewModel] makes ([vm] / [getViewModel]), created on first use.
 */
abstract class NewsListFragment<B : ViewDataBinding, VM : ViewModel> : BaseFragment() {

    private var bound: B? = null

    @get:JvmName("requireBinding")
    val binding: B
        get() = bound!!

    fun getBinding(): B = bound!!

    abstract val layoutId: Int

    abstract fun createViewModel(): VM

    private val vmLazy = lazy { createViewModel() }

    @get:JvmName("requireViewModel")
    val vm: VM
        get() = vmLazy.value

    fun getViewModel(): VM = vmLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId, container, false)
        @Suppress("UNCHECKED_CAST")
        val created = NewsBinderMapper().getDataBinder(null, view, layoutId) as B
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
