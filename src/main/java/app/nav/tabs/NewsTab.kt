/*
 * Defines a plain tab of type 1200 with a fixed icon and no ready fragment. Its content comes
 * through an observable built on a decoded route, and recordTabState forwards a decoded name to
 * EventDispatcher.onNavigate.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import support.text.StringDecoder
import support.text.StringDecoder as KeyedStringCodec
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class NewsTab : TabItem() {

    override fun createFragmentAsync(): Observable<Fragment?> {
        return RouteFragmentObservable(KeyedStringCodec.decode(byteArrayOf(), 48))
    }

    public override fun getFragment(): Fragment? {
        // Null here leaves createFragmentAsync as the only source of this tab's content.
        return null
    }

    override fun getKey(): String {
        return StringDecoder.decode(byteArrayOf(), 115)
    }

    override fun getType(): Int {
        return 1200
    }

    override fun getIconResId(): Int {
        return R.drawable.haj
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(KeyedStringCodec.decode(byteArrayOf(), 142))
    }
}
