/*
 * Defines a tab of type 200 whose content loads through an observable on a decoded route. Its
 * switch check is driven by cached remote config instead of the probe chain the other tabs use.
 * recordTabState forwards a decoded name to EventDispatcher.onNavigate.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.config.online.RemoteConfigCache
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import support.text.StringDecoder
import support.text.StringDecoder as KeyedStringCodec
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class ShopTab : TabItem() {

    override fun createFragmentAsync(): Observable<Fragment?> {
        return RouteFragmentObservable(KeyedStringCodec.decode(byteArrayOf(), 122))
    }

    public override fun getFragment(): Fragment? {
        return null
    }

    override fun getKey(): String {
        return StringDecoder.decode(byteArrayOf(), 193)
    }

    override fun getType(): Int {
        return 200
    }

    override fun getIconResId(): Int {
        return R.drawable.wl3
    }

    public override fun isSwitchable(): Boolean {
        // The cached state can be missing, for example before any config has been stored.
        val localConfig = RemoteConfigCache.getState()
        // The safe calls plus == true turn a null state, a null section or a false flag into
        // false, so the tab is switchable only when isCsyValid is actually true.
        return localConfig?.getSectionA()?.isCsyValid() == true
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 70))
    }
}
