package ad.launch.impl

import androidx.lifecycle.Observer
import app.fragment.util.Logger
import app.media.model.ApiResult
import app.sheet.model.RequestConfig

/** Logs each news config result the news registry receives (kind of news source and its id). */
object ProgressObserver {
    @JvmField
    val viewModel: Observer<ApiResult<RequestConfig>> = Observer { result ->
        val config = result?.data
        Logger.logInfo(ProgressObserver::class.java.simpleName, "${result?.code} ${config?.key} ${config?.endpoint}")
    }
}
