/*
 * Adds a loading dialog to binding fragments and watches the LoadingViewModel's own loadingState
 * and finishRequested.
 */
package app.ui.mvvm.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.core.view.dialog.LoadDialog
import com.vellafen.baselib.view.dialog.DefaultLoadDialog

abstract class BaseLoadingFragment<T : ViewDataBinding, VM : LoadingViewModel> : BaseBindingFragment<T, VM>() {


    val loadDialog: LoadDialog by lazy {
        DefaultLoadDialog(requireActivity())
    }


    /**
     * Does not call super, so the base finishEvent and loadingEvent observers are not registered.
     * Any loadingState value hides the dialog.
     */
    override fun initObserver() {
        this.mModel.loadingState.observe(this, Observer {
            this.loadDialog.hide()
        })
        this.mModel.finishRequested.observe(this, Observer {
            if (it == true) {
                this.requireActivity().finish()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0x0
    }
}
