package app.nav.tabs

import androidx.fragment.app.Fragment
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import com.xhyandroidkl.ywqctstech.R
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooO0OOo_2

class ServiceTab : TabItem() {

    override fun createFragmentAsync(): oooO0OOo_2<Fragment> {
        return RouteFragmentObservable(
            ByteStringDecoder.decodeString(
            byteArrayOf(), 235)
        )
    }
    override fun getType(): Int {
        return 501
    }

    override fun getResId(): Int {
        return R.drawable.p23
    }


    override fun getFragment(): Fragment? = null
    override fun recordTabState() {
        EventDispatcher.onNavigate(
            ByteStringDecoder.decodeString(
            byteArrayOf(), 67)
        )
    }
    override fun getKey(): String {
        return ByteStringDecoder.decodeString(
            byteArrayOf(), 146
        )
    }

}
