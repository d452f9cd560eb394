/*
 * Defines a tab item of type 101 that returns null for the eager fragment and supplies its content
 * through RouteFragmentObservable on a decoded route. Recording its state sends a decoded name to
 * EventDispatcher.onNavigate.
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

class TypeOneOhOneTab : TabItem() {
    /**
     * With getFragment returning null, this observable is the only way this tab yields a fragment.
     */
    override fun createFragmentAsync(): Observable<Fragment> {
        return RouteFragmentObservable(
            StringCipher.decode(byteArrayOf(), 157)
        )
    }

    override fun getKey() = StringDecoder.decode(byteArrayOf(), 41)

    override fun getType(): Int = 101

    override fun getResId(): Int = R.drawable.jib

    override fun getFragment(): Fragment? = null

    override fun recordTabState() {
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 81))
    }
}
