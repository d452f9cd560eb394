/*
 * Defines a plain tab of type 102 with a fixed icon and no ready fragment. Its content comes only
 * through an observable built on a decoded route string, and recordTabState forwards a decoded
 * name to EventDispatcher.onNavigate.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import support.text.StringDecoder
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class VideoTab : TabItem() {

    override fun createFragmentAsync(): Observable<Fragment?> {
        return RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 133))
    }

    public override fun getFragment(): Fragment? {
        // Returning null means callers must go through createFragmentAsync to get this tab's
        // content.
        return null
    }

    override fun getKey(): String {
        return StringDecoder.decode(byteArrayOf(), 251)
    }

    override fun getType(): Int {
        return 102
    }

    override fun getIconResId(): Int {
        return R.drawable.jcg
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 213))
    }
}
