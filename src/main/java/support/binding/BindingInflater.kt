package support.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Binds an inflated data-binding layout through DataBindingUtil. */
object BindingInflater {
    /** The binding of [root], or null when [root] is not the root of a data-binding layout. */
    fun <T : ViewDataBinding> bind(root: View): T? = DataBindingUtil.bind(root)
}
