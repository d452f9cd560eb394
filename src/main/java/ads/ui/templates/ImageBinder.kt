package ads.ui.templates

import android.view.View

/** Handles a click on a feed row: [record] is the row's item, [view] the clicked view. */
interface ImageBinder {
    fun bind(record: BaseRecord, view: View)
}
