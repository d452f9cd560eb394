package app.base.dialog

import android.Manifest
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * The app's base dialog as the album guide and video dialogs use it: the content comes from [inflateBinding],
 * the window is drawn on [createBackgroundDrawable] (null keeps the theme's).
 */
abstract class BaseDialogFragment : app.base.common.lib.dialog.BaseDialogFragment() {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun createBackgroundDrawable(): Drawable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateBinding(inflater, container)

    override fun getBackgroundDrawable(): Drawable? = createBackgroundDrawable()

    /** Asks for the storage permissions the media pages read and move photos and videos with. */
    fun requestMediaPermissions() {
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
    }
}
