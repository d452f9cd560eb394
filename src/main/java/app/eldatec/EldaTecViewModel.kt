package app.eldatec

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import app.context.getApplicationContext2
import androidx.core.util.Consumer
import app.network.receiver.NetworkData
import app.ui.mvvm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The signal boost scene: asks the WiFi to scan again, then reloads the network list and the connection from the
 * fresh results. [progressLiveData] runs from 0 to 100 (percent) over the steps.
 */
class EldaTecViewModel : BaseViewModel() {

    /** Percent done, 0..100 */
    val progressLiveData = MutableLiveData<Float>()

    /** The running boost, cancelled when a new one starts */
    var boostJob: Job? = null

    private val wifiManager: WifiManager
        get() = getApplicationContext2().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Runs the boost on the main thread's scope; [onFinished] gets whether the WiFi scan could be started. */
    suspend fun runBoost(onFinished: Consumer<Boolean>) {
        progressLiveData.value = 0f
        @Suppress("DEPRECATION")
        val scanned = withContext(Dispatchers.IO) { runCatching { wifiManager.startScan() }.getOrDefault(false) }
        rampTo(40f)
        NetworkData.instance.loadWifiInfoList()
        rampTo(70f)
        NetworkData.instance.loadConnectInfo()
        rampTo(100f)
        onFinished.accept(scanned)
    }

    /** Moves the progress up to [target] one percent at a time. */
    private suspend fun rampTo(target: Float) {
        var value = progressLiveData.value ?: 0f
        while (value < target) {
            value = minOf(target, value + 1f)
            delay(STEP_MS)
            progressLiveData.value = value
        }
    }

    private companion object {
        const val STEP_MS = 20L
    }
}
