package app.common.res.ids

import com.xhyandroidkl.ywqctstech.R

/** Layouts of the spinner screen: its page and the platform's spinner rows. */
object LayoutIds {
    const val cleanup_app_manager_spiner = R.layout.cleanup_app_manager_spiner
    const val simple_spinner_item = android.R.layout.simple_spinner_item
    const val simple_spinner_dropdown_item = android.R.layout.simple_spinner_dropdown_item
}

/** View ids of the spinner screen. */
object ViewIds {
    const val spinner1 = R.id.spinner1
}
