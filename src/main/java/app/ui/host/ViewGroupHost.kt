/*
 * Hosts ads inside a given container with no activity attached; closing empties the container and
 * tags are matched by equality.
 */
package app.ui.host

import android.app.Activity
import android.view.ViewGroup
import app.ads.core.manager.AdPlacement
import support.text.StringDecoder

class ViewGroupHost(private val container: ViewGroup) :
    AdPlacement {
    private var tag: Any? = null

    override fun getParent(): ViewGroup? = container
    override fun getActivity(): Activity? = null
    override fun matches(tag: Any): Boolean = this.tag == tag
    override fun setTag(tag: Any) { this.tag = tag }
    /**
     * Removes every child view, including any that were not added for the ad.
     */
    override fun close() {
        container.removeAllViews()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 222)
        }
    }
}
