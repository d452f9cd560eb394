/*
 * A tab view that inflates its layout into itself, shows a title and an expand arrow, and owns a
 * sort popup. setupWithTabLayout loads a tab's title and items into the popup's adapter;
 * showSortPopup opens that popup beneath the tab and switches the arrow to its up icon.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.core.di.component.global.baseAppComponent
import app.config.model.Setting
import app.widget.TabDismissListener
import app.module.res.Drawable
import app.module.res.Id
import app.module.res.Layout

class TxTab(context: Context) : LinearLayout(context) {
    private var nameView: TextView? = null
    var expandIcon: ImageView? = null
    private var popWindow: SortPopWindow? = null
    var tab: TabData? = null
    init {
        val view = LayoutInflater.from(context).inflate(Layout.cleanup_tabs, this, true)
        nameView = view.findViewById(Id.tab_name)
        expandIcon = view.findViewById(Id.expand_icon)
        popWindow = SortPopWindow(context).apply {
            // Inside apply, this is the popup, so the qualified this@TxTab passes the tab itself
            // to the dismiss listener.
            setOnDismissListener(TabDismissListener(this@TxTab))
        }
    }

    /**
     * The pixel offset rounds to nearest: at density 2.75, 18 * 2.75 + 0.5 = 50.0, giving 50 px.
     */
    fun showSortPopup() {
        // Offset the popup 18dp below the tab
        popWindow?.showAsDropDown(this, 0,
            (baseAppComponent.context().resources.displayMetrics.density * 18f + 0.5f).toInt()
        )
        expandIcon?.setBackgroundResource(Drawable.cleanup_icon_arrow_up_white)
    }

    fun setupWithTabLayout(data: TabData?){
        tab = data
        nameView?.text = data?.title
        // A null argument clears the title but leaves the popup's previous items in place.
        tab?.let { current ->
            popWindow?.apply {
                current.items.let { adapter.setData(it)
                adapter.notifyDataSetChanged()}
            }
        }
    }

    data class TabData(var title: String, var items: List<Setting>)

}
