/*
 * Shared navigator that logs each call and forwards fragment creation and visibility listeners to
 * a delegate held as its value. Callers must set factory first; until then, createFragment returns
 * null and the listener is told false at once.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import androidx.core.util.Consumer
import app.net.client.ValueHolder
import support.text.StringDecoder as StringCipher
import support.text.StringDecoder

class TabNavigator private constructor() :
    ValueHolder<FragmentNavigator>(),
    FragmentNavigator {

    companion object {
        /**
         * Created lazily on first access, then shared by every caller.
         */
        val instance: TabNavigator by lazy { TabNavigator() }

        /** [instance] under the call form its callers use. */
        @JvmName("obtainInstance")
        fun getInstance(): TabNavigator = instance

        /** [instance] under the call form the news initializer uses. */
        fun instance(): TabNavigator = instance

        init {
            StringCipher.decode(byteArrayOf(), 99)
        }
    }

    /** [value] under the name the news initializer sets it by. */
    var factory: FragmentNavigator?
        get() = value
        set(navigator) {
            value = navigator
        }

    /**
     * Returns null when no delegate is set; index and value reach the delegate unchanged.
     */
    override fun createFragment(index: Int, value: String): Fragment? {
        FragmentTagHolder.info(
            StringDecoder.decode(byteArrayOf(), 108),
            StringCipher.decode(byteArrayOf(), 213) + index
        )
        // Here this.value is the held delegate, because plain value names the string parameter;
        // the local copy keeps the null check valid.
        val navigator = this.value
        if (navigator == null) {
            FragmentTagHolder.error(
                StringDecoder.decode(byteArrayOf(), 113),
                StringCipher.decode(byteArrayOf(), 199)
            )
            return null
        }
        return navigator.createFragment(index, value)
    }

    override fun setVisibilityListener(value: Consumer<Boolean>) {
        FragmentTagHolder.info(
            StringDecoder.decode(byteArrayOf(), 138),
            StringCipher.decode(byteArrayOf(), 59)
        )
        val navigator = this.value
        if (navigator == null) {
            FragmentTagHolder.error(
                StringCipher.decode(byteArrayOf(), 195),
                StringDecoder.decode(byteArrayOf(), 216)
            )
            // The listener gets false at once rather than never hearing back.
            value.accept(false)
            return
        }
        navigator.setVisibilityListener(value)
    }
}
