package app.launch

import com.tz.gg.appproxy.config.bean.FlowPath

/** Keys of the values a flow hands the page it routes to. */
object LaunchKeys {
    /** The flow's [FlowPath]. */
    @JvmField
    val KEY_FLOW_PATH: String = FlowPath::class.java.name
}
