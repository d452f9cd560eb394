/*
 * Stateless helpers for tab screens: finding a remotely configured ad slot by type, sending a tab
 * switch as a local broadcast, and mapping a tab type to its TabLayout tab. findTab reads
 * RemoteConfigCache on every call, and the other two use only their arguments.
 */
package app.tabs.ui

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.online.RemoteConfigCache
import app.feed.config.AdSlots
import app.log.Logger
import support.text.StringDecoder as TextDecoder
import support.text.StringDecoder
import app.util.format.message.LogFormatter as StringConcat
import app.tab.item.TabItem
import com.google.android.material.tabs.TabLayout

internal object TabNavigator {
    init {
        // Decoded when the object is first initialised; the result is not kept.
        StringDecoder.decode(byteArrayOf(), 160)
    }

    fun findTab(type: String): AdSlots.AdSlot? {
        // The slots are checked in order from tab1 to tab4, so the first match wins when types
        // repeat. A missing state or sectionC gives four nulls, and the result is then null.
        return buildList<AdSlots.AdSlot?> {
            add(RemoteConfigCache.instance.state?.sectionC?.tab1Slot)
            add(RemoteConfigCache.instance.state?.sectionC?.tab2Slot)
            add(RemoteConfigCache.instance.state?.sectionC?.tab3Slot)
            add(RemoteConfigCache.instance.state?.sectionC?.tab4Slot)
        }.firstOrNull { it?.type == type }
    }

    fun sendTabBroadcast(mContext: Context, index: Int, isFeatured: Boolean) {
        val tag = StringDecoder.decode(byteArrayOf(), 107)
        val builder = StringBuilder()
        StringConcat.appendDecoded(byteArrayOf(), 75, builder, index)
        Logger.info(tag, builder.append(StringDecoder.decode(byteArrayOf(), 72)).append(isFeatured).toString())
        // LocalBroadcastManager delivers only to receivers registered in this process. The index
        // and the featured flag travel as extras under decoded keys.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 38))
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 22), index)
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 251), isFeatured)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * 获取Tab对象
     * @param type 类型
     */
    fun getTabForType(tabLayout: TabLayout, tabs: List<TabItem>, type: Int): TabLayout.Tab? {
        // Position in tabs is used as the TabLayout index, so both must be in the same order. For
        // example, a match at position 2 returns getTabAt(2), which is itself null if the layout
        // holds fewer than three tabs.
        val tabIndex = tabs.indexOfFirst { it.getType() == type }
        // No item has that type, so this logs the type and returns null.
        if (tabIndex < 0) {
            Logger.info(StringDecoder.decode(byteArrayOf(), 96), StringDecoder.decode(byteArrayOf(), 195) + type)
            return null
        }
        return tabLayout.getTabAt(tabIndex)
    }
}
