package app.cleanup.res

import com.xhyandroidkl.ywqctstech.R

/** Layout of the WeChat/QQ clean page's header. */
object Layout {
    const val cleanup_tencent_clean_header = R.layout.cleanup_tencent_clean_header
}

/** Backgrounds of the WeChat/QQ clean page's header. */
object Drawables {
    const val cleanup_junk_waring = R.drawable.cleanup_junk_waring
}
