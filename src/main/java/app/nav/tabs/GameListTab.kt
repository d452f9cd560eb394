/*
 * Describes a game-list tab with type 601 that uses the same drawable as GameTab2. It has no ready
 * fragment, so the route observable from createFragmentAsync supplies it. recordTabState sends a
 * decoded name to EventDispatcher.onNavigate, and the tab's key is also a decoded string.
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

class GameListTab : TabItem() {


    override fun getType(): Int {
        return 601
    }

    override fun getResId(): Int {
        return R.drawable.n4l
    }
    override fun getKey(): String {
        return ByteStringDecoder.decodeString(
            byteArrayOf(),108
        )
    }
    override fun recordTabState() {
        EventDispatcher.onNavigate(
            ByteStringDecoder.decodeString(
            byteArrayOf(), 90)
        )
    }
    override fun getFragment(): Fragment? = null
    override fun createFragmentAsync(): Observable<Fragment> {
        return RouteFragmentObservable(
            TextDecoder.decode(
            byteArrayOf(), 161)
        )
    }


}
