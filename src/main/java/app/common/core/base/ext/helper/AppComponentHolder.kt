package app.common.core.base.ext.helper

import android.content.Context
import com.xhyandroidkl.ywqctstech.R

/** Resources of the clean header by state. */
object AppComponentHolder {
    /** The header background while some junk is left but not enough to warn about. */
    fun backgroundRes(context: Context): Int = R.drawable.cleanup_junk_health
}
