/*
 * Defines a plain tab that offers no ready fragment and loads its content through an observable on
 * a decoded route. It uses type 1500 and a fixed icon, and recordTabState forwards a decoded name
 * to EventDispatcher.onNavigate.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import support.text.StringDecoder as KeyedStringCodec
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class GameTab : TabItem() {

    override fun createFragmentAsync(): Observable<Fragment?> {
        return RouteFragmentObservable(KeyedStringCodec.decode(byteArrayOf(), 139))
    }

    public override fun getFragment(): Fragment? {
        // Null leaves createFragmentAsync as this tab's only way to supply content.
        return null
    }

    override fun getKey(): String {
        return KeyedStringCodec.decode(byteArrayOf(), 178)
    }

    override fun getType(): Int {
        return 1500
    }

    override fun getIconResId(): Int {
        return R.drawable.p23
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(KeyedStringCodec.decode(byteArrayOf(), 69))
    }
}
