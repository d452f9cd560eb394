package app.lib.common.core

import com.mc.cpyr.lib_common.R

/** Layouts of the common game widgets. */
object LayoutIds {
    const val libcommon_fragment_header = R.layout.libcommon_fragment_header
}
