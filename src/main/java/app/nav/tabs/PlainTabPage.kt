/*
 * Defines a tab item of type 1000 that can never be selected and builds its fragment
 * asynchronously from a decoded route. A request for an eager fragment writes the value 2 into the
 * key-value store under a decoded key and still returns null, so getFragment has a side effect on
 * each call.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.storage.kv.KeyValueStore
import support.text.StringDecoder
import app.tab.item.TabItem
import support.text.StringDecoder as StringCipher
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class PlainTabPage : TabItem() {
    override fun createFragmentAsync(): Observable<Fragment> {
        return RouteFragmentObservable(
            StringDecoder.decode(byteArrayOf(), 186)
        )

    }

    override fun isSelectable(): Boolean = false
    /**
     * Each call writes 2 under the same key, so any call after the first leaves the stored value
     * unchanged while still returning null.
     */
    override fun getFragment(): Fragment? {
        KeyValueStore.instance.store.encode(StringDecoder.decode(byteArrayOf(), 2), 2)
        return null
    }

    override fun getKey() = StringCipher.decode(byteArrayOf(), 17)

    override fun getType(): Int = 1000

    override fun getResId(): Int = R.drawable.rjw

    override fun recordTabState() {
        EventDispatcher.onNavigate(StringCipher.decode(byteArrayOf(), 58))
    }
}
