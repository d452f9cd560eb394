// Stand-in for the Vimedia ad SDK's load listener (here under the name app.sdk.ad.callback.listener.AdLoadListener),
// which is not served. Not the vendor's code: told of each loaded item, of load reports and of the end of a load.
package app.sdk.ad.callback.listener

import app.sdk.ad.callback.ReportInfo
import com.vimedia.ad.common.ADParam

interface AdLoadListener {
    fun onLoad(ad: ADParam?)

    fun onReport(ad: ADParam?, info: ReportInfo?)

    fun onFinish()
}
