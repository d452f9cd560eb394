package app.base.library.core.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

/**
 * The app's base dialog as the permission dialog uses it: the content comes from [createView], the
 * window is sized by [getWidth] and [getHeight] and drawn on [createBackground].
 */
abstract class BaseDialogFragment : app.base.common.lib.dialog.BaseDialogFragment() {

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun getWidth(): Int = getDialogWidth()

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun createBackground(): Drawable? = null

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        checkNotNull(createView(inflater, container)) { "createView gave no content" }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        createBackground()?.let { window.setBackgroundDrawable(it) }
        window.setLayout(getWidth(), getHeight())
    }

    /** Shows the dialog in [manager] under [tag], unless the manager has already saved its state. */
    fun showInActivity(manager: FragmentManager, tag: String) {
        if (!manager.isStateSaved) {
            show(manager, tag)
        }
    }
}
