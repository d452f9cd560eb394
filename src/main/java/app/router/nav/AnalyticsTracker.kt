/*
 * Records screen views as analytics events: logScreen builds an event from the screen name, stores
 * the name again under a decoded key, and dispatches the event through EventDispatcher via the
 * formatter helper.
 */
package app.router.nav

import android.content.Context
import app.console.report.EventDispatcher
import app.core.di.base.component.holder.AppComponentHolder
import app.util.format.message.LogFormatter as CommonHelper
import support.text.StringDecoder

/**
 * 用于追踪事件和屏幕浏览的对象。
 */
object AnalyticsTracker {
    /**
     * Returns the object itself, so every caller reaching it through shared uses the same single
     * instance.
     */
    val shared: AnalyticsTracker get() = this

    /**
     * 获取应用的上下文。
     *
     * @return 应用的上下文。
     */
    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.appContext()
    }

    /**
     * 记录屏幕浏览事件。
     *
     * @param screenName 屏幕名称。
     */
    fun logScreen(screenName: String) {
        val event = CommonHelper.newEventParams(byteArrayOf(), 180, screenName);
        event.put(StringDecoder.decode(byteArrayOf(), 142), screenName);
        CommonHelper.dispatchEvent(byteArrayOf(), 4, EventDispatcher, event);
    }
}
