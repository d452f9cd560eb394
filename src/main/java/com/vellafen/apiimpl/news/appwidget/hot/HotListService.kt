/*
 * Feeds the rows of the hot-list app widget's collection view. The service returns a factory that
 * copies the page state and items from HotWidgetProvider.currentState() on creation and on every
 * data change. The host then calls getViewAt for each of eight fixed positions. A position with a
 * non-empty hint shows a numbered hot entry with a click fill-in intent. Any other position shows
 * an empty-row message chosen by the page state.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.module.base.service.log.info
import app.ui.tabs.FragmentTagHolder
import app.sheet.model.SessionInfo
import app.module.feature.news.R
import app.widget.hot.view.HotItemRemoteViews
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder

class HotListService : RemoteViewsService() {
    /**
     * A new factory is built for each bind intent; the intent itself is not read.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = HotListFactory(this)

    /**
     * The context parameter is not stored or used by any member.
     */
    class HotListFactory(context: Context) : RemoteViewsFactory {
        var hotItems: List<SessionInfo>? = null
        // Copied from the provider's page value; it selects the text shown in rows without an
        // item.
        var emptyState = 0

        // Both onCreate and onDataSetChanged reload the same two fields, so rows reflect the
        // provider state at the last refresh.
        override fun onCreate() {
            FragmentTagHolder.tag.info(
                ByteDecoder.decode(byteArrayOf(), 78),
                ByteDecoder.decode(byteArrayOf(), 203)
            )
            val currentState = HotWidgetProvider.currentState()
            emptyState = currentState.page
            hotItems = currentState.items
        }

        override fun onDestroy() = FragmentTagHolder.tag.info(
            StringDecoder.decode(byteArrayOf(), 1),
            ByteDecoder.decode(byteArrayOf(), 195)
        )

        override fun onDataSetChanged() {
            FragmentTagHolder.tag.info(
                ByteDecoder.decode(byteArrayOf(), 78),
                ByteDecoder.decode(byteArrayOf(), 193)
            )
            val currentState = HotWidgetProvider.currentState()
            emptyState = currentState.page
            hotItems = currentState.items
        }

        // The count is fixed at 8 regardless of the item list, so positions beyond the list render
        // as empty rows.
        override fun getCount(): Int = 8

        override fun getViewAt(position: Int): RemoteViews {
            // getOrNull gives null for a missing list or an out-of-range position, which leads to
            // the empty branch.
            val item = hotItems?.getOrNull(position)
            FragmentTagHolder.tag.info(
                StringDecoder.decode(byteArrayOf(), 159),
                ByteDecoder.decode(byteArrayOf(), 93) + item
            )
            val views = HotItemRemoteViews()
            when {
                // A null item and an item with a null or empty hint both fall through to the empty
                // branch.
                !item?.hint.isNullOrEmpty() -> {
                    views.setViewVisibility(R.id.item_hot_layout, View.VISIBLE)
                    views.setViewVisibility(R.id.item_empty_tv, View.GONE)
                    // The label starts with the one-based rank, so position 0 shows as 1 before
                    // the separator and hint.
                    views.setTextViewText(
                        R.id.item_hot_text_tv,
                        "${position + 1}" + ByteDecoder.decode(byteArrayOf(), 250) + item!!.hint
                    )
                    // 仅第一条显示热词标记
                    views.setViewVisibility(
                        R.id.item_hot_keyword_tv,
                        if (position != 0) View.GONE else View.VISIBLE
                    )

                    // 填充intent
                    val fillInItent = Intent()

                    // 传递条目内容
                    fillInItent.putExtras(Bundle().also {
                        // The hint travels in the extras, which the host merges into the widget's
                        // pending intent template on click.
                        it.putString(StringDecoder.decode(byteArrayOf(), 14), item.hint)
                    })
                    views.setOnClickFillInIntent(R.id.item_hot_layout, fillInItent)
                }
                else -> {
                    views.setViewVisibility(R.id.item_hot_layout, View.GONE)
                    views.setViewVisibility(R.id.item_empty_tv, View.VISIBLE)
                    // Page values other than 1 or 2 leave the empty row blank.
                    val desc = when (emptyState) {
                        1 -> ByteDecoder.decode(byteArrayOf(), 177)
                        2 -> StringDecoder.decode(byteArrayOf(), 25)
                        else -> ""
                    }
                    views.setTextViewText(R.id.item_empty_tv, desc)
                }
            }
            return views
        }

        // Returning null lets the host use its default loading view.
        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        override fun getItemId(position: Int): Long = position.toLong()

        // Ids are just positions and are declared unstable, so the host cannot keep row identity
        // across refreshes.
        override fun hasStableIds(): Boolean = false

        companion object {
            init {
                // 类加载时解码字符串
                StringDecoder.decode(byteArrayOf(), 62)
            }
        }
    }
}
