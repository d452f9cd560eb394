/*
 * Refreshes the Wi-Fi list's RecyclerView after an optional pause, drops null entries from the
 * list, and stores the refresh time for the next call's interval check.
 */
package app.wifi.ui.list.adapter

import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import kotlinx.coroutines.delay

suspend fun WifiListFragment.setAdapterCoroutine(wifiList: List<Any?>) {
    val currentTime = System.currentTimeMillis()
    val interval = currentTime - lastRefreshTime
    
    // 距上次刷新已满500ms时延迟500ms，否则不延迟
    if (interval >= 500) {
        delay(500)
    } else {
        delay(0)
    }
    
    mBinding.recyclerView.apply {
        // The adapter is attached only once, so later calls just replace its items.
        if (adapter == null) adapter = connectManager
    }
    connectManager.items = wifiList.filterNotNull()
    connectManager.notifyDataSetChanged()
    lastRefreshTime = currentTime
}
