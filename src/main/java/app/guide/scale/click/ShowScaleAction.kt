/*
 * Function object that, when invoked, passes the host's viewModelScope, the anchor view and a
 * ShowSecondGuideAction to GuideHelper, and always returns true.
 */
package app.guide.scale.click

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.guide.overlay.GuideHelper

class ShowScaleAction(

    val host: GuideController,

    val anchorView: View,

    val activity: FragmentActivity,

    ) : () -> Boolean {
    override fun invoke(): Boolean {
        GuideHelper.showGuide(host.viewModelScope, anchorView, ShowSecondGuideAction(this))
        return true
    }
}
