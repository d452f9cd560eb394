package com.base.core.ui.support.theme

import com.xhyandroidkl.ywqctstech.R

/** Theme of the bottom sheets of the Wi-Fi pages. */
object NewsBinding {
    fun theme(): Int = R.style.WifiBottomDialog
}
