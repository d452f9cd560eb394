/*
 * Fragment base that runs initData, initView and initObserver once per created view, on the first
 * onResume after onViewCreated. It also lazily holds a loading dialog that is dismissed when the
 * view is destroyed.
 */
package app.base

import android.os.Bundle
import android.view.View
import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    /**
     * Set in onViewCreated and cleared on the first onResume, so returning from the background
     * does not run setup again.
     */
    private var needsInit = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needsInit = true
    }

    override fun onResume() {
        super.onResume()
        if (needsInit) {
            needsInit = false
            initData()
            initView()
            initObserver()
        }
    }

    protected abstract fun initData()

    protected abstract fun initView()

    protected abstract fun initObserver()

    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading loadingDialog here creates it on first access, even if it was never shown.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

}
