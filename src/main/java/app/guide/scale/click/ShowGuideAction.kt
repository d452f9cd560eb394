/*
 * Function object that, when invoked, asks GuideHelper to show the first guide on the anchor view
 * within the host's viewModelScope.
 */
package app.guide.scale.click

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.guide.overlay.GuideHelper

class ShowGuideAction(

    val host: GuideController,

    val anchorView: View,

    val activity: FragmentActivity,

    ) : () -> Boolean {
    override fun invoke(): Boolean {
        GuideHelper.showGuide(host.viewModelScope, anchorView, ShowFirstGuideAction(this))
        // The result is always true, whatever GuideHelper does.
        return true
    }
}
