/*
 * Data-binding class with no variables or bound expressions. Every override is a no-op or reports
 * false, so the binding only carries the inflated root view, and inflate creates it with no
 * binding component.
 */
package app.feature.ads.push.view.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.feature.ads.push.view.R

/** Binding of the ad flow's plain page (R.layout.nf_fragment_game_push), which the flow's ads open over. */
class NfFragmentGamePushBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    /**
     * Returns false for every id, signalling that there is no layout variable to set.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NfFragmentGamePushBinding =
            NfFragmentGamePushBinding(null, inflater.inflate(R.layout.nf_fragment_game_push, parent, attachToParent))
    }
}
