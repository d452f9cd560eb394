package app.module.res

import com.xhyandroidkl.ywqctstech.R

/** Layout of the cleanup sort tab. */
object Layout {
    const val cleanup_tabs = R.layout.cleanup_tabs
}

/** View ids of the cleanup sort tab. */
object Id {
    const val tab_name = R.id.tab_name
    const val expand_icon = R.id.expand_icon
}

/** Drawables of the cleanup sort tab. */
object Drawable {
    const val cleanup_icon_arrow_up_white = R.drawable.cleanup_icon_arrow_up_white
}
