package app.ui.tabs

import app.media.model.ApiResult
import support.text.StringDecoder as StringCipher
import app.sheet.model.RequestConfig
import app.sheet.model.SheetEntry
import support.binding.RecycledItemBinding
import androidx.collection.ArrayMap
import support.shared.common.state.FloatValueSource

class FragmentRegistry {

    companion object {
        val instance: FragmentRegistry by lazy { FragmentRegistry() }
        fun instance(): FragmentRegistry = instance
        @JvmName("obtainInstance") fun getInstance(): FragmentRegistry = instance
        /** [instance] under the call form the hot list page reads its listener through. */
        fun current(): FragmentRegistry = instance

        init {
            StringCipher.decode(byteArrayOf(), 0)
        }
    }

    var entries: MutableMap<String, SheetEntry> = ArrayMap()
    val stack = RecycledItemBinding<ApiResult<RequestConfig>>()

    init {
        // Reads the shared float source; the values are not kept.
        FloatValueSource.shared
        FloatValueSource.current().values
    }

    var isReady: Boolean = true
    var timeoutMillis = 1000L * 60 * 3
    var minSize = 1
    var enabled = false
    var retryCount = 3

    fun register(key: String, entry: SheetEntry) = apply { entries[key] = entry }

    fun current() = stack.peek()?.data
    fun findEntry(key: String): SheetEntry? = entries[key]

    /** [isReady] and [findEntry] under the names the news sources use. */
    val ready: Boolean get() = isReady
    fun find(key: String): SheetEntry? = findEntry(key)

    /** [stack] under the name the news page observes: the current request config, whose state picks the news source. */
    /** Whether news ads are off ([enabled] under the reverse name the news list reads). */
    val adsDisabled: Boolean get() = !enabled

    val owner: RecycledItemBinding<ApiResult<RequestConfig>> get() = stack

    /** Tells the web pages of each change of the app's text size ([textZoom] has a value from the start). */
    class ConnectingCoroutine private constructor() {
        val textZoom = androidx.lifecycle.MutableLiveData<ApiResult<Void>>(ApiResult(0))

        init {
            app.base.common.ui.textscale.TextScaleSetting.bus.register { textZoom.postValue(ApiResult(0)) }
        }

        companion object {
            private val shared by lazy { ConnectingCoroutine() }
            @JvmStatic fun getInstance(): ConnectingCoroutine = shared
        }
    }
}
