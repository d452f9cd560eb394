/*
 * Defines a tab of type 100 that loads its content through an observable on a decoded route.
 * Whether it can be selected depends on the value ItemRegistry holds for its type, checked against
 * an inline exclusion list. recordTabState forwards a decoded name to EventDispatcher.onNavigate.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.registry.ItemRegistry
import app.tab.item.TabItem
import support.text.StringDecoder
import support.text.StringDecoder as KeyedStringCodec
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class MineTab : TabItem() {

    override fun createFragmentAsync(): Observable<Fragment?> {
        return RouteFragmentObservable(KeyedStringCodec.decode(byteArrayOf(), 201))
    }

    public override fun getFragment(): Fragment? {
        return null
    }

    override fun getKey(): String {
        return StringDecoder.decode(byteArrayOf(), 119)
    }

    override fun getType(): Int {
        return 100
    }

    override fun getIconResId(): Int {
        return R.drawable.jib
    }

    /**
     * Looks up the registry value for type 100 and allows selection unless that value is in the
     * list. While the list is empty, contains is false, so the tab is selectable for any value.
     */
    override fun isSelectable(): Boolean {
        val currentType = ItemRegistry.getRegistry().getValueOfType(getType())
        return !listOf<Int>().contains(currentType)
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(KeyedStringCodec.decode(byteArrayOf(), 79))
    }
}
