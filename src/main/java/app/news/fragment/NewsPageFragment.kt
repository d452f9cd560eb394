package app.news.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.news.NewsBinderMapper
import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseFragment

/**
 * Base of the news pages that inflate their layout through data binding: holds the binding (read as [binding] or
 * [getBinding]) and the view model [createViewModel] makes, created on first use.
 */
abstract class NewsPageFragment : BaseFragment() {

    private var bound: ViewDataBinding? = null

    @get:JvmName("requireBinding")
    val binding: ViewDataBinding
        get() = bound!!

    fun getBinding(): ViewDataBinding = bound!!

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): ApiViewModel

    val viewModel: ApiViewModel by lazy { createViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        val created = NewsBinderMapper().getDataBinder(null, view, getLayoutId())!!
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
