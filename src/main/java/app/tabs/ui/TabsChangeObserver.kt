/*
 * LiveData observer that logs each new value as a nullable Boolean and then makes TabsManager
 * refresh its tabs, whatever that value is.
 */
package app.tabs.ui

import androidx.lifecycle.Observer
import app.log.Logger
import support.text.StringDecoder
import com.tz.gg.kits.newtab.TabsManager

internal class TabsChangeObserver<T>(
    private val manager: TabsManager,
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A non-null value that is not a Boolean throws ClassCastException here, before the
        // refresh runs.
        val value = t as Boolean?
        Logger.info(StringDecoder.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 70) + value)
        manager.refreshTabs()
    }
}
