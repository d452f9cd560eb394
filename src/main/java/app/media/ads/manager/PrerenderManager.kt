package app.media.ads.manager

import androidx.lifecycle.MutableLiveData
import app.media.model.ApiResult

/**
 * The result of getting the splash ad ready: the splash waits on [liveData] and shows its ad when the
 * result is a success ([publish] posts it, from any thread).
 */
class PrerenderManager private constructor() {

    val liveData = MutableLiveData<ApiResult<*>>()

    fun publish(result: ApiResult<*>) {
        liveData.postValue(result)
    }

    companion object {
        private val INSTANCE by lazy { PrerenderManager() }

        @JvmStatic
        fun getInstance(): PrerenderManager = INSTANCE
    }
}
