/*
 * Gives fragments a data binding root view and a lazily built view model. onCreateRootView
 * inflates the binding from getLayoutId. onCreateView then ties the binding to the view lifecycle
 * and calls initObserver, so observers stop with the view. onDestroyView unbinds.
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
import support.text.StringDecoder as StringCodec

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel?> : BaseFragment() {


    lateinit var mBinding: T
    val mModel:VM by lazy {
        getViewModel()
    }

    abstract fun getViewModel(): VM

    /**
     * The layout comes from getLayoutId through data binding, and this returns 0.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        return mBinding.root
    }

   open fun initObserver() {
        // VM may be nullable, and then no observer is registered.
        mModel?.finishEvent?.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                activity?.finish()
            }
        })

        // Any loading value hides the loading display, and the value itself is not read.
        mModel?.loadingEvent?.observe(viewLifecycleOwner, Observer {
            hideLoading()
        })
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // mBinding is read right after this, so the base onCreateView must have set it by then, or
        // the lateinit read throws.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        initObserver()
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()


        // Skips the cleanup when no binding was ever inflated, since reading the lateinit would
        // throw.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.setLifecycleOwner(null)
        }


    }

    companion object {
        @JvmField
        val TAG: String = StringCodec.decode(byteArrayOf(), 6)
    }
}
