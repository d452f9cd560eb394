package app.main.sheet.session.state.dispatch

import androidx.lifecycle.Observer
import app.media.model.ApiResult
import app.sheet.model.RequestConfig
import app.ui.tabs.FragmentRegistry

/**
 * Hands the news config results that [FragmentRegistry] receives to the observers attached here;
 * each observer is attached once and then gets the current result and every later one.
 */
class ResultDispatcher private constructor() {

    private val attached = HashSet<Observer<ApiResult<RequestConfig>>>()

    /** Must be called on the main thread, like the LiveData it observes. */
    fun attach(observer: Observer<ApiResult<RequestConfig>>) {
        if (attached.add(observer)) {
            FragmentRegistry.instance.stack.observeForever(observer)
        }
    }

    companion object {
        private val INSTANCE by lazy { ResultDispatcher() }

        @JvmStatic
        fun getInstance(): ResultDispatcher = INSTANCE
    }
}
