package app.anim.filter

import androidx.lifecycle.MutableLiveData

/** A page's last error and message, one per page key ([create] gives the same one for the same key). */
class PageStatus private constructor() {
    val error = MutableLiveData<Throwable?>()
    val message = MutableLiveData<String?>()

    fun setError(e: Throwable, message: String) {
        error.postValue(e)
        this.message.postValue(message)
    }

    fun showMessage(message: String) {
        this.message.postValue(message)
    }

    companion object {
        private val pages = HashMap<String, PageStatus>()

        @JvmStatic
        fun create(key: String): PageStatus = synchronized(pages) { pages.getOrPut(key) { PageStatus() } }
    }
}
