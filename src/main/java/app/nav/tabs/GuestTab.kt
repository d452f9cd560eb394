/*
 * Describes a guest tab with type 1300 that shows a route-backed fragment and records navigation
 * through EventDispatcher. It mirrors the first check in AccountTab.isSwitchable: this tab is
 * switchable exactly when AppProxy reports the app as not started.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.AppProxy
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import support.text.StringDecoder as TextDecoder
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class GuestTab  : TabItem() {

    override fun getFragment(): Fragment? = null
    override fun createFragmentAsync(): Observable<Fragment> {
        return  RouteFragmentObservable(TextDecoder.decode(
            byteArrayOf(), 134
        ))
    }


    /**
     * For example, when AppProxy.isStarted() returns true this gives false, which is the same
     * state in which AccountTab.isSwitchable logs and returns false.
     */
    override fun isSwitchable(): Boolean {
        return !AppProxy.isStarted()
    }

    override fun getType(): Int {
        return 1300
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(TextDecoder.decode(
            byteArrayOf(), 182
        ))
    }

    override fun getKey(): String {
        return ByteStringDecoder.decodeString(
            byteArrayOf(), 250
        )
    }

    override fun getResId(): Int {
        return R.drawable.zv7
    }
}
