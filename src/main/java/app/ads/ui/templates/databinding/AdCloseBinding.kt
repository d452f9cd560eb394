/*
 * Binding for the unlock-style ad close layout. inflate builds ul__layout_unlock_temp1 and wraps
 * the result, and the constructor resolves the ad container and the close view. There are no
 * binding variables, so the binding hooks do nothing.
 */
package app.ads.ui.templates.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ads.ui.templates.R

/** Binding of the ad close page (R.layout.ul__layout_unlock_temp1): the ad's container and a close button. */
class AdCloseBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Both ids must exist in the inflated layout. A missing one makes construction throw, since
     * the fields are non-null.
     */
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.ad_container)
    @JvmField val closeView: View = root.findViewById(R.id.close_view)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        /**
         * attachToParent goes straight to LayoutInflater. When it is true and parent is non-null,
         * inflate returns the parent instead of the layout root, so the lookups then search the
         * parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdCloseBinding =
            AdCloseBinding(null, inflater.inflate(R.layout.ul__layout_unlock_temp1, parent, attachToParent))
    }
}
