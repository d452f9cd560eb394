package app.tab.item

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.core.bridge.call.CallBridge
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import work.api.core.future.AsyncResult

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
    @get:DrawableRes
    abstract val resId: Int

    /**
     * Get the fragment
     */
    abstract fun getFragment(): Fragment?

    /**
     * Asynchronously create fragment
     */
    abstract fun createFragmentAsync(): AsyncResult<Fragment>

    /**
     * Tab type
     */
    abstract val type: Int

    /**
     * Get the tab key
     */
    abstract val key: String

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
        val tabKey = key
        CallBridge.callForMap(byteArrayOf(), 46, tabKey).also {
            it.put(ByteStringDecoder.decode(byteArrayOf(), 28), tabKey)
            CallBridge.call(byteArrayOf(), 166, EventDispatcher, it)
        }
    }
}
