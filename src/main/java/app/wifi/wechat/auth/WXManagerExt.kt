/*
 * Reaches the lifecycle binder through the WXManager's own app component.
 */
package app.wifi.wechat.auth

import app.base.core.common.di.wechat.WXComponent
import com.mc.cpyr.wxsdk.WXManager

fun WXManager.lifecycleBinder(): WXComponent.LifecycleBinder = appComponent.lifecycleBinder()
