/*
 * Describes a notice tab of type 500 that uses the p23 drawable, which ServiceTab (type 501) also
 * uses. It has no ready fragment; createFragmentAsync wraps a decoded route in a
 * RouteFragmentObservable, and recordTabState passes a decoded event name to
 * EventDispatcher.onNavigate. It does not override isSwitchable, so its switchability is whatever
 * TabItem defines.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import support.text.StringDecoder as TextDecoder
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class NoticeTab : TabItem() {

    override fun getFragment(): Fragment? = null

    override fun getType(): Int {
        return 500
    }

    override fun getResId(): Int {
        return R.drawable.p23
    }
    override fun getKey(): String {
            return ByteStringDecoder.decodeString(
                byteArrayOf(), 252
            )
    }
    override fun recordTabState() {
        EventDispatcher.onNavigate(
            TextDecoder.decode(
            byteArrayOf(), 9)
        )
    }
    override fun createFragmentAsync(): Observable<Fragment> {
        return RouteFragmentObservable(
            ByteStringDecoder.decodeString(
            byteArrayOf(), 117)
        )
    }


}
