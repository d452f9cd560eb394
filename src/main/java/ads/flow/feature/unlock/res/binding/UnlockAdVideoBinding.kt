/*
 * Hand-made data binding for the unlock video layout. It finds the video area, the ad frame and
 * the close button once, when it is constructed. It binds no variables, so each binding hook does
 * nothing.
 */
package ads.flow.feature.unlock.res.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ads.flow.feature.unlock.res.R

/** Binding of the unlock video page (R.layout.unlock_ad_video): the video area, its ad frame and the close button. */
class UnlockAdVideoBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    /**
     * The layout must contain these ids: the fields are non-null, so a missing view makes
     * construction throw.
     */
    val videoContainer: FrameLayout = root.findViewById(R.id.video_container)
    val adFrame: FrameLayout = root.findViewById(R.id.ad_frame)
    val closeButton: View = root.findViewById(R.id.close_button)

    /**
     * With no variables or observed fields, nothing is ever pending and every variable is
     * rejected.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        /**
         * Inflates the layout under the parent, attached or not as requested, and uses no binding
         * component.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UnlockAdVideoBinding =
            UnlockAdVideoBinding(null, inflater.inflate(R.layout.unlock_ad_video, parent, attachToParent))
    }
}
