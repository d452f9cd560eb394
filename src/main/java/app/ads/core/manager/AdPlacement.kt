/*
 * Contract for an ad's host: its activity, parent view group, matchable tag and close step.
 */
package app.ads.core.manager

import android.app.Activity
import android.view.ViewGroup

interface AdPlacement {
    fun getActivity(): Activity?
    fun getParent(): ViewGroup?
    fun matches(tag: Any): Boolean
    fun setTag(tag: Any)
    fun close()
}
