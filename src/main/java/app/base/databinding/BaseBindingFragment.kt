/*
 * Fragment base that inflates its view through data binding, bound to the view lifecycle, and
 * releases the binding when the view is destroyed.
 */
package app.base.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ApiViewModel
import app.base.BaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {

    private lateinit var binding: T

    fun getBinding() = binding

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false lets the fragment manager attach the root instead of the container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view lifecycle owner ends at onDestroyView, so LiveData observers are not kept past
        // the view.
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard skips cleanup when onCreateView never assigned binding.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.setLifecycleOwner(null)
        }
    }

    private val viewModelDelegate by lazy { createViewModel() }

    protected abstract fun createViewModel(): VM

    protected val viewModel
        get() = viewModelDelegate
}
