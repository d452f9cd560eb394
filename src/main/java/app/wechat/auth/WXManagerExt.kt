package app.wechat.auth

import app.base.core.common.di.wechat.WXComponent
import com.mc.cpyr.wxsdk.WXManager

/** Logs the WeChat login's problems through the manager's logger. */
object WXLog {
    fun logError(msg: String) = WXManager.logger.error(msg)
    fun logWarning(msg: String) = WXManager.logger.warn(msg)
}

fun WXManager.Companion.getComponent(): WXLog = WXLog

/** Signs in again through the social SDK. */
fun WXManager.loginWithSocial() = login()

fun WXManager.transformerProvider(): WXComponent.TransformerProvider = appComponent.transformerProvider()
