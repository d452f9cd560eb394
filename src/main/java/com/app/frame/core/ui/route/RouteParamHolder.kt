package com.app.frame.core.ui.route

/** The shared holder of route parameters ([app.base.common.core.service.holder.ServiceHolder]) under the web page's name. */
typealias RouteParamHolder = app.base.common.core.service.holder.ServiceHolder
