/*
 * Hosts ads across a whole activity, using the activity's content view as the parent; closing
 * leaves its views untouched.
 */
package app.ui.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.core.manager.AdPlacement

class ActivityHost(
    private val activity: Activity
) : AdPlacement {
    private var tag: Any? = null

    override fun getActivity(): Activity = activity

    override fun getParent(): ViewGroup? =
        activity.findViewById<View>(android.R.id.content) as? ViewGroup

    /**
     * False until setTag is called, since the tag starts null and the argument cannot be null.
     */
    override fun matches(tag: Any) = this.tag == tag
    override fun setTag(tag: Any) { this.tag = tag }
    override fun close() {}
}
