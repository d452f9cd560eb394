package app.cleanup.adapter

import com.xhyandroidkl.ywqctstech.R

/** Layout of the WeChat/QQ clean page's junk list. */
object Layout {
    const val cleanup_tx_junk_container = R.layout.cleanup_tx_junk_container
}

/** Expand arrows of the WeChat/QQ clean page's junk list. */
object Drawable {
    const val cleanup_icon_arrow_down = R.drawable.cleanup_icon_arrow_down
    const val cleanup_icon_arrow_up = R.drawable.cleanup_icon_arrow_up
}

/** Divider colour of the WeChat/QQ clean page's lists. */
object Color {
    const val cleanup_divider = R.color.cleanup_divider
}
