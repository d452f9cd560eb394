package wifi.data

import android.os.Build
import android.provider.Settings
import codec.text.TextDecoder
import com.app.lib.common.storage.shared.SharedStore
import app.tether.hotspot.HotspotManager
import system.DebugLog
import com.base.core.app.di.holder.baseAppComponent
import com.guard.strings.codec.impl.ByteDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class WifiRepository {
    val hotSharingSettings: SharedStore = SharedStore.getInstance()

    suspend fun closeHotSharing(): Boolean {
        val hotspotManager = HotspotManager.instance
        val hotspotState = hotspotManager.hotspotState
        // state 0: the hotspot is already closed
        if (hotspotState == 0) {
            return true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val hasWiteSettings = Settings.System.canWrite(baseAppComponent.context())
            if (!hasWiteSettings) {
                DebugLog.log(ByteDecoder.decode(byteArrayOf(), 156), ByteDecoder.decode(byteArrayOf(), 113))
                return false
            }
        }

        hotspotManager.createController().prepare(TextDecoder.decode(byteArrayOf(), 173))
        hotspotManager.controller.stop()

        // poll the hotspot state until it reports closed
        return withTimeout(3000) {
            repeat(1000) {
                val manager = HotspotManager.instance
                DebugLog.log(ByteDecoder.decode(byteArrayOf(), 134), ByteDecoder.decode(byteArrayOf(), 55) + manager.hotspotState)
                if (manager.hotspotState == 0) {
                    return@withTimeout true
                }
                delay(100)
            }
            false
        }
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 126)
        }
    }
}
