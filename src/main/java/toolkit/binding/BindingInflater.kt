package toolkit.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Binds an inflated data-binding layout's root through DataBindingUtil. */
object BindingInflater {
    /** The binding of [root], or null when [root] is not the root of a data-binding layout. */
    fun bind(root: View): ViewDataBinding? = DataBindingUtil.bind(root)
}
