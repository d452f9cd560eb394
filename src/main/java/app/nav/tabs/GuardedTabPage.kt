/*
 * Defines a tab item of type 300 that builds its fragment only asynchronously, through
 * RouteFragmentObservable on a decoded route, and returns no eager fragment. Whether it can be
 * selected depends on the value the item registry holds for this type, and each state record sends
 * a decoded name to the event dispatcher.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.registry.ItemRegistry
import support.text.StringDecoder
import app.tab.item.TabItem
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class GuardedTabPage : TabItem() {

    override fun createFragmentAsync(): Observable<Fragment> =
        RouteFragmentObservable(StringDecoder.decode(byteArrayOf(), 140))

    override fun getKey() = StringDecoder.decode(byteArrayOf(), 59)


    /**
     * Looks up the registry value for getType(), which is 300, and rejects any of the eleven
     * listed ids; for example, a value of 12 gives false and a value of 11 gives true.
     */
    override fun isSelectable(): Boolean {
        val builtInId = ItemRegistry.registry.getValueOfType(getType())
        return builtInId !in listOf(4, 5, 6, 7, 8, 9, 10, 12, 13, 17, 18)
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 79))
    }

    override fun getType(): Int = 300

    override fun getResId(): Int = R.drawable.rjw

    override fun getFragment(): Fragment? = null

}
