package app.tab.item

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.core.bridge.call.CallBridge
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import io.reactivex.rxjava3.core.Observable

abstract class TabItem {
    /**
     * Fragment held by this tab
     */
    @get:JvmName("getFragmentInstance") @set:JvmName("setFragmentInstance") var fragment: Fragment? = null

    /**
     * The title string
     */
    var title: String = ""

    /**
     * Get the resource id
     */
    @DrawableRes
    open fun getResId(): Int = getIconResId()

    /** The icon resource, under the name some tabs give it (each tab overrides one of the two). */
    @DrawableRes
    open fun getIconResId(): Int = getResId()

    /**
     * Get the fragment
     */
    abstract fun getFragment(): Fragment?

    /**
     * Asynchronously create fragment
     */
    abstract fun createFragmentAsync(): Observable<out Fragment?>

    /**
     * Tab type
     */
    abstract fun getType(): Int

    /**
     * Get the tab key
     */
    abstract fun getKey(): String

    /**
     * Whether the tab is selectable
     */
    open fun isSelectable(): Boolean {
        return true
    }

    /**
     * Whether the tab is switchable
     */
    open fun isSwitchable(): Boolean {
        return true
    }

    /**
     * Report this tab's state event
     */
    open fun recordTabState(){
        val tabKey = getKey()
        CallBridge.callForMap(byteArrayOf(), 46, tabKey).also {
            it.put(ByteStringDecoder.decode(byteArrayOf(), 28), tabKey)
            CallBridge.call(byteArrayOf(), 166, EventDispatcher, it)
        }
    }
}
