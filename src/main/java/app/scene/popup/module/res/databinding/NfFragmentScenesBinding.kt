/*
 * Wraps the popup scene layout as a data binding without variables: inflate builds the view tree,
 * the constructor finds five views by id, and the binding hooks do nothing.
 */
package app.scene.popup.module.res.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.scene.popup.module.res.R

/** Binding of the popup scene page (R.layout.nf_fragment_scenes): its ad, scene container, mask and buttons. */
class NfFragmentScenesBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Looked up once at construction; the fields are non-null, so a missing id throws here.
     */
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)
    val fragmentContainer: FrameLayout = root.findViewById(R.id.fragment_container)
    val maskView: View = root.findViewById(R.id.mask_view)
    val btnAction: View = root.findViewById(R.id.btn_action)
    val btnClose: View = root.findViewById(R.id.btn_close)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        /**
         * When attachToParent is true, LayoutInflater returns the parent rather than the inflated
         * layout, so the id lookups then search the parent's tree.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NfFragmentScenesBinding =
            NfFragmentScenesBinding(null, inflater.inflate(R.layout.nf_fragment_scenes, parent, attachToParent))
    }
}
