/*
 * Opens the sort popup of a tab's custom view when that tab is selected; unselecting and
 * reselecting do nothing.
 */
package media.clean.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab
import support.text.StringDecoder as ByteDecoder

class TabSelectedListener : TabLayout.OnTabSelectedListener {
    /**
     * A null tab or missing custom view throws NullPointerException, and a non-TxTab view throws
     * ClassCastException.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        ((tab?.customView) ?: throw NullPointerException(ByteDecoder.decode(byteArrayOf(), 226))).run {
            (this@run as TxTab).showSortPopup()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
