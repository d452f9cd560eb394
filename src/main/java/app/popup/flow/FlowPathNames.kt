package app.popup.flow

import com.tz.gg.appproxy.config.bean.FlowPath

/** The flow's event parameters ([FlowPath.getParam]). */
val FlowPath.param: Map<String, String>
    get() = getParam()

/** The flow's key ([FlowPath.getFlowKey]). */
val FlowPath.flowKey: String
    get() = getFlowKey()

/** Where the flow comes from ([FlowPath.from]). */
fun FlowPath.getFrom(): String = from

/** Whether the flow's page stays ([app.flow.page.FlowFragmentFactory.FlowRequest.isSticky]). */
val app.flow.page.FlowRequest.sticky: Boolean
    get() = isSticky

/** The battery state's charging status (1 while charging). */
val app.ads.lifecycle.battery.BatteryMonitor.BatteryState.status: Int
    get() = charging
