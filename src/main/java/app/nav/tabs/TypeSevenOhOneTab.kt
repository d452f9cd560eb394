/*
 * Defines a tab item of type 701 that returns null for the eager fragment and supplies its content
 * through RouteFragmentObservable on a decoded route. Each state record sends a decoded name to
 * EventDispatcher.onNavigate.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import support.text.StringDecoder
import app.tab.item.TabItem
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class TypeSevenOhOneTab : TabItem() {
    override fun getFragment(): Fragment? = null

    /**
     * With getFragment returning null, this observable is the only source of this tab's fragment.
     */
    override fun createFragmentAsync(): Observable<Fragment> {
        return RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 27))
    }

    override fun getResId(): Int = R.drawable.mn1

    override fun getType(): Int = 701

    override fun getKey(): String = StringDecoder.decode(byteArrayOf(), 126)
    override fun recordTabState() {
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 62))
    }
}
