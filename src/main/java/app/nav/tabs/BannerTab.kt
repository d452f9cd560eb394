/*
 * Defines a tab entry with no ready fragment that callers can never select; its content comes from
 * an observable built on a decoded route string. The switch check runs a fixed chain of probes:
 * AppProxy first, then three ReportThrottle checks. The first probe that fires logs, and for
 * ReportThrottle also reports, and the tab stays unswitchable. Switching is allowed only when
 * nothing fires and TabNavigator already holds a tab under a decoded key. recordTabState forwards
 * a decoded name to EventDispatcher.onNavigate.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.base.component.AppComponentHolder
import app.base.log.AppLog
import app.console.report.ReportThrottle
import app.console.report.EventDispatcher
import app.console.report.AppProxy
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import app.tabs.ui.TabNavigator
import support.text.StringDecoder
import support.text.StringDecoder as KeyedStringCodec
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

open class BannerTab : TabItem() {
    /**
     * Null means this tab offers no prebuilt fragment; its content is supplied only through
     * createFragmentAsync.
     */
    public override fun getFragment(): Fragment? {
        return null
    }

    public override fun isSelectable(): Boolean {
        return false
    }

    override fun createFragmentAsync(): Observable<Fragment?> {
        return RouteFragmentObservable(KeyedStringCodec.decode(byteArrayOf(), 243))
    }

    override fun getKey(): String {
        return KeyedStringCodec.decode(byteArrayOf(), 178)
    }

    /**
     * Type 4 sets this tab apart from the other tabs here, which use 801, 1500, 100, 1200, 200 and
     * 102.
     */
    override fun getType(): Int {
        return 4
    }

    override fun getIconResId(): Int {
        return R.drawable.ke
    }

    /**
     * Every path returns false except the final findTab branch. A started AppProxy only logs, and
     * each ReportThrottle probe that succeeds reports with code 2 and logs before falling through
     * to false.
     */
    public override fun isSwitchable(): Boolean {
        if (AppProxy.isStarted()) {
            AppLog.tag(KeyedStringCodec.decode(byteArrayOf(), 126))
                .log(KeyedStringCodec.decode(byteArrayOf(), 137))
        } else {
            // The context is read only on this branch, since only ReportThrottle.init needs it.
            val context = AppComponentHolder.baseAppComponent.context
            // The probes run in this order: init, then hasAttachBaseContext, then isBlockedApp.
            // Only the first one that returns true reports, so later probes are skipped once an
            // earlier one succeeds.
            if (ReportThrottle.init(context)) {
                ReportThrottle.reportStart(2)
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 120))
                // The bytes are decoded in place and appended to the decoded prefix before the
                // whole line is logged.
                val bs = byteArrayOf()
                // undo the XOR chain on the inline bytes
                for (i in bs.size - 1 downTo 1) {
                    // The loop walks from the end so that each byte is XORed with a predecessor
                    // that has not yet been changed.
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                // The first byte has no predecessor, so it is XORed with a fixed key instead.
                bs[0] = (bs[0].toInt() xor 11).toByte()
                AppLog.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (ReportThrottle.hasAttachBaseContext()) {
                // The same code 2 goes to reportStart, reportClick and reportError, so all three
                // reports name this tab.
                ReportThrottle.reportClick(2)
                val builder = StringBuilder()
                    .append(KeyedStringCodec.decode(byteArrayOf(), 68))
                val bs = byteArrayOf()
                // undo the XOR chain on the inline bytes
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 178).toByte()
                AppLog.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (ReportThrottle.isBlockedApp()) {
                ReportThrottle.reportError(2)
                val builder = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), 79))
                val bs = byteArrayOf()
                // undo the XOR chain on the inline bytes
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 200).toByte()
                AppLog.log(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (TabNavigator.findTab(KeyedStringCodec.decode(byteArrayOf(), 240)) != null) {
                return true
            }
        }
        return false
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(KeyedStringCodec.decode(byteArrayOf(), 70))
    }
}
