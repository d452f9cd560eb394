/*
 * A hand-written binding that declares no variables: its three views are looked up by id once,
 * when the binding is built, and its binding methods do nothing.
 */
package app.sdk.core.ad.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.sdk.core.ad.ui.R

/** Binding of the red-packet unlock page (R.layout.ad_unlock_red_pack_page): two ad containers and a close button. */
class AdPageBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * The lookups run during construction, so the inflated layout must contain all three ids, or
     * assigning null to these non-null fields fails.
     */
    @JvmField val topContainer: FrameLayout = root.findViewById(R.id.top_container)
    @JvmField val bottomContainer: FrameLayout = root.findViewById(R.id.bottom_container)
    @JvmField val closeView: View = root.findViewById(R.id.close_view)

    /**
     * With no variables or observed fields there is nothing to rebind, so these overrides report
     * no pending work and refuse every variable.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        /**
         * Passes no binding component, and the root is attached to parent only when attachToParent
         * is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdPageBinding =
            AdPageBinding(null, inflater.inflate(R.layout.ad_unlock_red_pack_page, parent, attachToParent))
    }
}
