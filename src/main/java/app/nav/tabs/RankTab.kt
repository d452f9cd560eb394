/*
 * Describes a rank tab of type 202 with the jcg drawable. Like the other TabItem tabs here, it
 * returns null from getFragment and supplies its screen through a RouteFragmentObservable over a
 * decoded route. It reports navigation with a decoded name, and its key, route and event name each
 * come from a separate decode call with a different integer argument.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import support.text.StringDecoder as TextDecoder
import com.xhyandroidkl.ywqctstech.R
import io.reactivex.rxjava3.core.Observable

class RankTab : TabItem() {
    override fun getType(): Int {
        return 202
    }

    override fun getResId(): Int {
        return R.drawable.jcg
    }

    override fun getFragment(): Fragment? = null

    override fun createFragmentAsync(): Observable<Fragment> {
        return RouteFragmentObservable(ByteStringDecoder.decodeString(
            byteArrayOf(), 224)
        )
    }
    override fun getKey(): String {
        return ByteStringDecoder.decodeString(
            byteArrayOf(), 54
        )
    }
    override fun recordTabState() {
        EventDispatcher.onNavigate(TextDecoder.decode(
            byteArrayOf(), 237)
        )
    }
}
