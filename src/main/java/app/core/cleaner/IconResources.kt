/*
 * Exposes each toolbox tool icon's drawable resource id under the same name it has in R.
 */
package app.core.cleaner

import com.xhyandroidkl.ywqctstech.R

/** Icons of the toolbox's tools. */
object IconResources {
    /**
     * Resource ids are ints read from R when the object is initialised, and they can change
     * between builds.
     */
    val cleanup_icon_tools_weather = R.drawable.cleanup_icon_tools_weather
    val cleanup_icon_tools_calendar = R.drawable.cleanup_icon_tools_calendar
    val cleanup_icon_tools_flow = R.drawable.cleanup_icon_tools_flow
    val cleanup_icon_tools_parameter = R.drawable.cleanup_icon_tools_parameter
    val cleanup_icon_tools_flashlight_open = R.drawable.cleanup_icon_tools_flashlight_open
    val cleanup_icon_tools_font = R.drawable.cleanup_icon_tools_font
    val cleanup_icon_tools_alarm = R.drawable.cleanup_icon_tools_alarm
    val cleanup_icon_tools_album = R.drawable.cleanup_icon_tools_album
}
