/*
 * Describes a service tab of type 501 that shares the p23 drawable with NoticeTab. It imports only
 * the ByteStringDecoder alias, so its route, navigation event name and key all come from
 * decodeString. getFragment returns null, which leaves fragment creation to createFragmentAsync.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class ServiceTab : TabItem() {

    override fun createFragmentAsync(): Observable<Fragment> {
        return RouteFragmentObservable(
            ByteStringDecoder.decodeString(
            byteArrayOf(), 235)
        )
    }
    override fun getType(): Int {
        return 501
    }

    override fun getResId(): Int {
        return R.drawable.p23
    }


    override fun getFragment(): Fragment? = null
    override fun recordTabState() {
        EventDispatcher.onNavigate(
            ByteStringDecoder.decodeString(
            byteArrayOf(), 67)
        )
    }
    override fun getKey(): String {
        return ByteStringDecoder.decodeString(
            byteArrayOf(), 146
        )
    }

}
