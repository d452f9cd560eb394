package ads.flow.ui

import com.tz.gg.appproxy.config.bean.FlowPath

/** The flow's key ([FlowPath.getFlowKey]). */
val FlowPath.flowKey: String
    get() = getFlowKey()

/** The flow's event parameters ([FlowPath.getParam]). */
val FlowPath.param: Map<String, String>
    get() = getParam()
