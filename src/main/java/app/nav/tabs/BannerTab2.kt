/*
 * Describes a banner tab with type 201 whose fragment is built lazily from a decoded route.
 * getFragment returns null, so the fragment is created through createFragmentAsync instead.
 * Switching to the tab depends on cached remote configuration, and navigation to it is recorded
 * through EventDispatcher.
 */
package app.nav.tabs

import androidx.fragment.app.Fragment
import support.text.StringDecoder as ByteStringDecoder
import app.config.RemoteConfig
import app.config.online.RemoteConfigCache
import app.navigation.fragment.RouteFragmentObservable
import app.console.report.EventDispatcher
import app.tab.item.TabItem
import support.text.StringDecoder as TextDecoder
import com.xhyandroidkl.ywqctstech.R

class BannerTab2 : TabItem() {

    override fun getFragment(): Fragment? = null
    override fun createFragmentAsync(): io.reactivex.rxjava3.core.Observable<Fragment> {
        return RouteFragmentObservable(
            TextDecoder.decode(
                byteArrayOf(),
                51
            )
        )
    }

    override fun recordTabState() {
        EventDispatcher.onNavigate(
            ByteStringDecoder.decodeString(
                byteArrayOf(), 226
            )
        )
    }

    override fun getKey(): String = TextDecoder.decode(
        byteArrayOf(),
        78
    )

    override fun getType(): Int = 201

    override fun getResId(): Int = R.drawable.lat

    /**
     * Returns true only when a cached RemoteConfig exists, has a section A, and that section
     * reports isCcyValid. A missing config or a missing section falls through the null-safe calls
     * to false.
     */
    override fun isSwitchable(): Boolean {
        val remoteConfig: RemoteConfig?  = RemoteConfigCache.getState()
        val sectionA = remoteConfig?.getSectionA()
        if (sectionA != null && sectionA.isCcyValid()) return true
        return false
    }
}
