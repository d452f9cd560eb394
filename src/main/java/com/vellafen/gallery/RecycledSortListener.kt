package com.vellafen.gallery

import android.view.View
import app.cleanup.recycled.refreshList
import gallery.recycled.RecycledActivity

/**
 * The recycle-bin page's sort action: the page's records are ordered newest first (by the time they were recycled,
 * their [app.cache.entity.HistoryRecord.timestamp]) and the page's lists are split again.
 */
class `RecycledActivity$registerListener$1`(private val activity: RecycledActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.items.sortByDescending { it.timestamp }
        activity.refreshList()
    }
}
