package app.cleanup.point

import com.xhyandroidkl.ywqctstech.R

/** View ids of the fix-it list's rows. */
object ViewIds {
    const val fixit_btn = R.id.fixit_btn
}
