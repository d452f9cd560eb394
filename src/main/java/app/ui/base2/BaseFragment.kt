/*
 * Base fragment that wraps one lazily built loading dialog with show and hide helpers, and runs
 * initData before initView on first visibility.
 */
package app.ui.base2

import com.vellafen.baselib.view.loading.LoadingDialog
import app.frame.ResIds.view.common.host.RouteService

abstract class BaseFragment : RouteService() {

    /**
     * The dialog is built on first use with requireContext, so the first call to any loading
     * helper must happen while the fragment is attached, or requireContext throws.
     */
    private val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    fun hideLoading() {
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.dismiss()
        }
    }

    /**
     * 返回键始终被拦截，参数控制点击外部是否取消
     */
    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        mLoadingDialog.setOnKeyListener(FragmentBackKeyListener)
        mLoadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    /**
     * The message is updated on every call, even when the dialog is already showing; show is
     * called only when the dialog is hidden.
     */
    fun showLoading(message: String = "") {
        mLoadingDialog.setMessage(message)
        if (!mLoadingDialog.isShowing) {
            mLoadingDialog.show()
        }
    }

    abstract fun initView()

    abstract fun initData()

    override fun initLayout() {

    }

    override fun onFirstVisible() {
        initData()
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onFirstVisibleRunner.run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
