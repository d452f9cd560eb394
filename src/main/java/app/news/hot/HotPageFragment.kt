/*
 * Gives the hot list page a data-binding root, inflated from getLayoutId and tied to the view
 * lifecycle, plus a view model that createViewModel makes on first use.
 */
package app.news.hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseFragment

/** The hot list page's base: its view model type first, then its binding, which the page reads directly. */
abstract class HotPageFragment<VM : ApiViewModel, B : ViewDataBinding> : BaseFragment() {

    /**
     * Assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    abstract fun getLayoutId(): Int

    protected abstract fun createViewModel(): ApiViewModel

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy { createViewModel() as VM }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
