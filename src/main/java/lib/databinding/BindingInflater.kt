/*
 * Inflates a layout through DataBindingUtil and returns its binding as whatever type the caller
 * expects.
 */
package lib.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-binding layout through DataBindingUtil. */
object BindingInflater {
    /**
     * T comes only from the caller, while DataBindingUtil picks the binding class from layoutId.
     */
    fun <T : ViewDataBinding> inflate(
        inflater: LayoutInflater,
        @LayoutRes layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): T = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}
