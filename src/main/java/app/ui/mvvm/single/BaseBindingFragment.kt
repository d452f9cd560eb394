/*
 * Gives a page a data-binding root and a view model of the base type. onCreateRootView inflates
 * getLayoutId's layout through DataBindingUtil and keeps the binding in mBinding. onCreateView
 * lets the base fragment build the view, then gives that binding the view's lifecycle and runs
 * initObserver. onDestroyView unbinds it. If mBinding is still null after the base call, the ?.
 * calls skip the lifecycle owner.
 */
package app.ui.mvvm.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.ui.base2.BaseFragment
import app.ui.mvvm.base.BaseViewModel

/**
 * Data-binding fragment whose view model is typed by its base class only: the page casts [mModel] to its own
 * view model where it needs it. Same life cycle as the two-parameter [app.ui.mvvm.base.BaseBindingFragment].
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {

    /**
     * Null until onCreateRootView runs, and not cleared by onDestroyView, so after that it still
     * holds an unbound binding with no lifecycle owner.
     */
    var mBinding: T? = null

    /**
     * getViewModel runs once, on first read, which is initObserver's first line; later views of
     * the same fragment reuse that model.
     */
    val mModel: BaseViewModel by lazy {
        getViewModel()
    }

    abstract fun getViewModel(): BaseViewModel

    abstract fun getLayoutId(): Int

    /**
     * The base fragment's layout resource is reported as 0 because the layout comes from
     * getLayoutId, inflated in onCreateRootView.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // attachToParent is false, so the root is not added to parent here.
        val binding: T = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        mBinding = binding
        return binding.root
    }

    open fun initObserver() {
        // Observers are tied to viewLifecycleOwner, so each new view adds a fresh pair and the old
        // pair goes with the old view. Only true finishes the host activity; false or null does
        // nothing.
        mModel.finishEvent.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                activity?.finish()
            }
        })
        // Any loading event, whatever its value, hides the loading indicator.
        mModel.loadingEvent.observe(viewLifecycleOwner, Observer {
            hideLoading()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Set before initObserver, so LiveData bound in the layout follows the same view lifecycle
        // as the observers.
        mBinding?.setLifecycleOwner(viewLifecycleOwner)
        initObserver()
        return view
    }

    override fun onDestroyView() {
        // Unbinding and then clearing the owner stops the binding from reacting to LiveData once
        // its view is gone.
        super.onDestroyView()
        mBinding?.let {
            it.unbind()
            it.setLifecycleOwner(null)
        }
    }
}
