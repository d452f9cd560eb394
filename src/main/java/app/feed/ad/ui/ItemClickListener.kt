/*
 * Callback that receives a tapped feed row's record and the clicked view.
 */
package app.feed.ad.ui

import ads.ui.templates.BaseRecord
import android.view.View

interface ItemClickListener {
    fun onItemClick(item: BaseRecord, view: View)
}
