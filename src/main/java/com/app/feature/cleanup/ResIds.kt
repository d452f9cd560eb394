package com.app.feature.cleanup

import com.xhyandroidkl.ywqctstech.R

/** Icons of the fix-it list's rows. */
object DrawableIds {
    const val cleanup_icon_point_notify = R.drawable.cleanup_icon_point_notify
    const val cleanup_icon_point_auto_clean = R.drawable.cleanup_icon_point_auto_clean
    const val cleanup_icon_point_win = R.drawable.cleanup_icon_point_win
    const val cleanup_icon_point_clean_alert = R.drawable.cleanup_icon_point_clean_alert
}

/** Layouts of the fix-it list. */
object LayoutIds {
    const val cleanup_item_point = R.layout.cleanup_item_point
}
