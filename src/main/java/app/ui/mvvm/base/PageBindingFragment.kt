/*
 * Gives fragments a data-binding root view and a lazily made view model. onCreateRootView inflates
 * layoutId into mBinding, onCreateView then ties it to the view's lifecycle and subscribes to the
 * model's finish and loading events, and onDestroyView unbinds it.
 */
package app.ui.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.base2.BaseFragment

/**
 * The form of [BaseBindingFragment] for pages written without type arguments: they name their layout by
 * [layoutId] and cast [mBinding] and [mModel] to their own types.
 */
abstract class PageBindingFragment : BaseFragment() {

    lateinit var mBinding: ViewDataBinding

    val mModel: BaseViewModel by lazy { getViewModel() }

    abstract val layoutId: Int

    abstract fun getViewModel(): BaseViewModel

    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        return mBinding.root
    }

    open fun initObserver() {
        mModel.finishEvent.observe(viewLifecycleOwner, Observer {
            // Only true finishes the activity; false or null is ignored, and a fragment with no
            // activity finishes nothing.
            if (it == true) {
                activity?.finish()
            }
        })
        // Any loading event hides the loading view, whatever its value.
        mModel.loadingEvent.observe(viewLifecycleOwner, Observer { hideLoading() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // mBinding must have been set by onCreateRootView within super.onCreateView; otherwise
        // reading the lateinit here throws.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If no view was ever inflated, mBinding is unset, and unbinding it would throw.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }
}
