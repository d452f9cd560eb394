package app.ui.mvvm.plain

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
 * Data-binding fragment typed by neither its binding nor its view model: the page casts [mBinding] and [mModel]
 * to its own. Same life cycle as [app.ui.mvvm.base.BaseBindingFragment].
 */
abstract class BaseBindingFragment : BaseFragment() {

    lateinit var mBinding: ViewDataBinding

    val mModel: BaseViewModel? by lazy {
        getViewModel()
    }

    abstract fun getViewModel(): BaseViewModel?

    abstract fun getLayoutId(): Int

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onCreateRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
        return mBinding.root
    }

    open fun initObserver() {
        val model = mModel ?: return
        model.finishEvent.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                activity?.finish()
            }
        })
        model.loadingEvent.observe(viewLifecycleOwner, Observer {
            hideLoading()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        initObserver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.setLifecycleOwner(null)
        }
    }
}
