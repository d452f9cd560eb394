/*
 * Base activity that routes the host's prepare and setup callbacks to subclass hooks and offers a
 * loading dialog that is created on first use.
 */
package app.ui.base2

import android.os.Bundle
import com.vellafen.baselib.view.loading.LoadingDialog
import app.frame.ResIds.view.common.host.BaseFrameActivity

abstract class BaseActivity : BaseFrameActivity() {

    abstract fun handleCreate(savedInstanceState: Bundle?)
    abstract fun getLayoutId(): Int
    abstract fun initViews()

    private val loadingDialogHolder = lazy { LoadingDialog(this) }
    val loadingDialog by loadingDialogHolder

    override fun onPrepare(savedInstanceState: Bundle?) {
        handleCreate(savedInstanceState)
    }

    /**
     * setupLayout runs before initViews, so the content view exists when initViews looks up views.
     */
    override fun onSetup() {
        setupLayout()
        initViews()
    }

    open fun setupLayout() {
        setContentView(getLayoutId())
    }
}
