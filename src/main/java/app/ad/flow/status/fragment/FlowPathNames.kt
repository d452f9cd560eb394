package app.ad.flow.status.fragment

import com.tz.gg.appproxy.config.bean.FlowPath

/** The flow's event parameters ([FlowPath.getParam]). */
val FlowPath.param: Map<String, String>
    get() = getParam()

/** The flow's key ([FlowPath.getFlowKey]). */
val FlowPath.flowKey: String
    get() = getFlowKey()
