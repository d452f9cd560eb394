package app.base.ui.common.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** Base dialog whose content comes from [onCreateBinding] and whose window is drawn on [createBackground]. */
abstract class BaseDialogFragment : app.base.common.lib.dialog.BaseDialogFragment() {

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun createBackground(): Drawable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateBinding(inflater, container)

    override fun getBackgroundDrawable(): Drawable? = createBackground()
}
