/*
 * Defines the account tab. Its fragment comes from a route-backed observable, it reports type 800
 * and a drawable icon, and it is always selectable. isSwitchable decides whether it may be
 * switched to through a chain of checks: an AppProxy start check first, then the console, feature
 * and blocked-app checks from ReportThrottle, and a TabNavigator lookup only when all of those
 * fail. ByteStringDecoder and TextDecoder are two aliases for the same support.text.StringDecoder,
 * so choosing between them only picks decodeString or decode.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.anim.filter.LoggerFactory
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.AppProxy
import app.console.report.ReportThrottle
import app.deeplink2.Navigator
import app.di.AppComponentHolder
import app.navigation.fragment.RouteFragmentObservable
import app.tabs.ui.TabNavigator
import support.text.StringDecoder as TextDecoder
import com.tz.gg.pipe.kl.KL
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class AccountTab : DefaultTabItem() {

    /**
     * Passes one decoded route to Navigator.navigate and enables the result when it is a KL. The
     * safe cast turns any other result into null, so the setEnabled call is skipped. A second
     * decoded route then backs the returned observable.
     */
    override fun createFragmentAsync(): Observable<Fragment> {
        val navRoute = TextDecoder.decode(
            byteArrayOf(), 109
        )
        (Navigator.navigate(navRoute) as KL?)?.setEnabled(true)
        val route = TextDecoder.decode(
            byteArrayOf(), 124
        )
        return RouteFragmentObservable(route)
    }

    override fun getType(): Int {
        return 800
    }
    override fun isSelectable(): Boolean {
        return true
    }


    /**
     * The result starts as false, and only the final branch can set it to true. Each earlier
     * branch logs, and possibly reports, but leaves the result false. For example, when AppProxy
     * is started the method logs and returns false without consulting ReportThrottle at all.
     */
    override fun isSwitchable(): Boolean {
        var allowed = false
        if (AppProxy.isStarted()){
            LoggerFactory.getLogger(ByteStringDecoder.decodeString(
                byteArrayOf(), 143
            )).log(TextDecoder.decode(
                byteArrayOf(), 101
            ))
        }else{
            val context = AppComponentHolder.baseAppComponent.context
            if (ReportThrottle.isConsoleAllowed(context)) {
                // Each ReportThrottle report in this method passes 3, using the start, click or
                // error variant that matches the branch taken.
                ReportThrottle.reportStart(3)
                val prefix = ByteStringDecoder.decodeString(
                    byteArrayOf(), 197
                )
                // undo the chained XOR encoding of the message tail
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 11).toByte()
                LoggerFactory.log(prefix + String(bytes, Charsets.UTF_8))
            }else if(ReportThrottle.isFeatureEnabled()){
                ReportThrottle.reportClick(3)
                val prefix = TextDecoder.decode(
                    byteArrayOf(), 120
                )
                // undo the chained XOR encoding of the message tail
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 178).toByte()
                LoggerFactory.log(prefix + String(bytes, Charsets.UTF_8))
            }else if(ReportThrottle.isBlockedApp()){
                ReportThrottle.reportError(3)
                val prefix = ByteStringDecoder.decodeString(
                    byteArrayOf(), 124
                )
                // undo the chained XOR encoding of the message tail
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 200).toByte()
                LoggerFactory.log(prefix + String(bytes, Charsets.UTF_8))
            }else{
                // The tab becomes switchable only when TabNavigator finds a tab for the decoded
                // key. A null lookup keeps the result false.
                val accountTab = TabNavigator.findTab(ByteStringDecoder.decodeString(
                    byteArrayOf(), 215
                ))
                if(accountTab != null) allowed = true
            }
        }
        return allowed
    }



    override fun getResId(): Int {
        return R.drawable.yrk
    }
}
