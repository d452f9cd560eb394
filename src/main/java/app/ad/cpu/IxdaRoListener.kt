package app.ad.cpu

import androidx.core.util.Consumer
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager

/** Hands the Baidu content loader's items to [result]: an error gives an empty list. */
class IxdaRoListener(private val result: Consumer<List<IBasicCPUData>>) : NativeCPUManager.CPUAdListener {
    override fun onAdLoaded(list: List<IBasicCPUData>) = result.accept(list)

    override fun onAdError(msg: String, code: Int) = result.accept(emptyList())
}
