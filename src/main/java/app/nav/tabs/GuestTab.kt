package app.nav.tabs

import androidx.fragment.app.Fragment
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.AppProxy
import app.console.report.EventDispatcher
import app.navigation.fragment.RouteFragmentObservable
import app.tab.item.TabItem
import support.text.StringDecoder as TextDecoder
import com.xhyandroidkl.ywqctstech.R
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooO0OOo_2

class GuestTab  : TabItem() {

    override fun getFragment(): Fragment? = null
    override fun createFragmentAsync(): oooO0OOo_2<Fragment> {
        return  RouteFragmentObservable(TextDecoder.decode(
            byteArrayOf(), 134
        ))
    }


    override fun isSwitchable(): Boolean {
        return !AppProxy.isStarted()
    }

    override fun getType(): Int {
        return 1300
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(TextDecoder.decode(
            byteArrayOf(), 182
        ))
    }

    override fun getKey(): String {
        return ByteStringDecoder.decodeString(
            byteArrayOf(), 250
        )
    }

    override fun getResId(): Int {
        return R.drawable.zv7
    }
}
