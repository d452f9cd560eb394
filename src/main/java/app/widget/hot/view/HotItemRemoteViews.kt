/*
 * Inflates the single hot-search list row layout under the application's package name.
 */
package app.widget.hot.view

import android.widget.RemoteViews
import app.R
import app.storage.files.AppHolder

class HotItemRemoteViews : RemoteViews(
    AppHolder.instance.getContext().packageName,
    R.layout.news_item_hot
)
