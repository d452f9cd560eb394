/*
 * Defines a tab item of type 700 that cannot be selected and has no eager fragment. Its content
 * comes only from RouteFragmentObservable on a decoded route, and each state record passes a
 * decoded name to the event dispatcher.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import support.text.StringDecoder
import app.tab.item.TabItem
import support.text.StringDecoder as StringCipher
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class StaticTabPage : TabItem() {
    override fun isSelectable(): Boolean = false

    override fun getFragment(): Fragment? = null

    /**
     * With getFragment returning null, this observable is the only source of this tab's fragment.
     */
    override fun createFragmentAsync(): Observable<Fragment> {
        return RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 156))
    }

    override fun getResId(): Int = R.drawable.nk8

    override fun getType(): Int = 700

    override fun getKey(): String = StringCipher.decode(byteArrayOf(), 225)
    override fun recordTabState() {
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 135))
    }
}
