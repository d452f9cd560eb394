/*
 * Registered with ARouter as an SdkAnalyse; init hooks an EventTracker into EventDispatcher so
 * dispatched routes reach TJManager.
 */
package o0oO0O00.ooOooo.oO0oOooO.tracking.gdt

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse
import o0oO0O00.ooOooo.oO0oOooO.tracking.EventTracker
import app.console.report.EventDispatcher

@Route(path = "/platform/analysegdt/gdt")
class GdtAnalyse : SdkAnalyse {
    /** 第三方统计sdk初始化
     */
    override fun init(context: Context) {
        // Each call adds a separate EventTracker listener.
        EventDispatcher.addListener(EventTracker())
    }
}
