/*
 * Defines an open tab item of type 3 that takes its fragment from a decoded route through
 * RouteFragmentObservable and runs its switch decision through a chain of report checks. When the
 * app proxy has started, the method only writes a log line. Otherwise the first ReportThrottle
 * condition that holds reports event code 4 and logs a decoded prefix joined to decoded bytes.
 * Only a tab lookup that finds a match allows the switch.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.base.component.AppComponentHolder
import app.console.report.AppProxy
import app.console.report.EventDispatcher
import app.console.report.ReportThrottle
import app.logging.AppLog
import app.navigation.fragment.RouteFragmentObservable
import support.text.StringDecoder
import app.tab.item.TabItem
import app.tabs.ui.TabNavigator
import support.text.StringDecoder as StringCipher
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

open class LoginGatedTabPage : TabItem() {
    override fun createFragmentAsync(): Observable<out Fragment?> {
        return RouteFragmentObservable(
            StringDecoder.decode(byteArrayOf(), 168)
        )
    }

    override fun getKey() = StringDecoder.decode(byteArrayOf(), 55)

    override fun getType(): Int = 3

    override fun getResId(): Int = R.drawable.tqw

    override fun getFragment(): Fragment? = null


    /**
     * Only the TabNavigator branch returns true. The started case and each report branch fall
     * through to the false at the end.
     */
    override fun isSwitchable(): Boolean {
        if (AppProxy.isStarted()) {
            AppLog.tag(StringDecoder.decode(byteArrayOf(), 4))
                .log(StringDecoder.decode(byteArrayOf(), 196))
        } else {
            val component = AppComponentHolder.baseAppComponent
            // The when block takes only the first true condition, so the order sets the priority:
            // console allowed, then feature enabled, then blocked app, then the tab lookup.
            when {
                ReportThrottle.isConsoleAllowed(component.context) -> {
                    ReportThrottle.reportStart(4)
                    val prefix = StringCipher.decode(byteArrayOf(), 214)
                    // Suffix bytes are XOR-chained with their predecessor and the first byte with a key
                    val bytes = byteArrayOf()
                    // The loop runs from the last index down to 1, so each byte is combined with
                    // its predecessor's unchanged value before that predecessor is itself
                    // rewritten.
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (11 xor bytes[0].toInt()).toByte()
                    AppLog.log(prefix + String(bytes, Charsets.UTF_8))
                }
                // This branch is reached only when the console check fails, and it reports a click
                // under code 4 instead of a start.
                ReportThrottle.isFeatureEnabled() -> {
                    ReportThrottle.reportClick(4)
                    val prefix = StringDecoder.decode(byteArrayOf(), 113)
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (178 xor bytes[0].toInt()).toByte()
                    AppLog.log(prefix + String(bytes, Charsets.UTF_8))
                }
                // This branch is reached only when both earlier checks fail, and it reports an
                // error under code 4.
                ReportThrottle.isBlockedApp() -> {
                    ReportThrottle.reportError(4)
                    val prefix = StringDecoder.decode(byteArrayOf(), 171)
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (200 xor bytes[0].toInt()).toByte()
                    AppLog.log(prefix + String(bytes, Charsets.UTF_8))
                }
                // The tab lookup is tried last. A non-null result allows the switch, and a null
                // result reaches the false below.
                TabNavigator.findTab(StringCipher.decode(byteArrayOf(), 69)) != null -> return true
            }
        }
        return false
    }


    /**
     * Each call sends the same decoded name to EventDispatcher.onNavigate.
     */
    override fun recordTabState() {
        EventDispatcher.onNavigate(StringCipher.decode(byteArrayOf(), 77))
    }
}
