package app.base.core.ui.config.ads

import com.xhyandroidkl.ywqctstech.R

object AdSlotConfig {

    /** Title of the text size dialog */
    @JvmStatic
    fun defaultTitleRes(): Int = R.string.text_scale_title
}
