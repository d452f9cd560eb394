/*
 * Suspending action that flags each network as connected or saved, sorts the list, and hands it to
 * the view model.
 */
package app.wifi.viewmodel

import app.wifi.common.config.WifiConfigManager
import app.wifi.data.model.entity.WifiEntity
import app.wifi.feature.home.repository.WifiComparator
import com.vellafen.sceneslib.manager.network.ConnectInfo

class SaveConnectInfoLambda(
    private val viewModel: WifiViewModel,
    private val connectInfoList: List<WifiEntity>?,
    private val info: ConnectInfo?
) {
    suspend operator fun invoke() {
        var results = connectInfoList
        // If either the current connection or the list is null, the list reaches updateResults
        // unflagged and unsorted, and may be null.
        if (info != null && results != null) {
            // 标记当前连接和已保存的网络，然后排序
            results.forEach {
                it.connected = it.ssid == info.ssid
                it.saved = WifiConfigManager.findSavedConfig(it.ssid) != null
            }
            results = results.sortedWith(WifiComparator)
        }
        viewModel.updateResults(results)
    }
}
