package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.base.core.lib.framework.router.Router

//路由拦截器配置
interface ToolInterceptor : Router.INavigation, IProvider
