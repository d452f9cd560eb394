/*
 * Serves a fixed channel catalogue through ApiProvider.ApiService but offers no article pages.
 * Each fetchSettings call builds a fresh list with addChannel and emits it once, while fetchPages
 * only ever signals an error.
 */
package app.ads.cpu.feed

import ads.ui.templates.ApiProvider
import ads.ui.templates.ApiResult
import ads.ui.templates.Article
import support.text.StringDecoder as ByteStringDecoder
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableError
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import support.text.StringDecoder

class ChannelLoaderFactory : ApiProvider.ApiService {
    override fun fetchPages(
        page: Int,
        pageSize: Int
    ): Observable<List<Article>> {

        // page and pageSize are ignored. justSupplier hands this one exception instance to every
        // subscriber, and the error arrives on subscription rather than being thrown from this
        // call.
        return ObservableError(Functions.justSupplier(IllegalStateException(StringDecoder.decode(byteArrayOf(), 178))))
    }

    /**
     * The channel number becomes the second field as decimal text, so 1057 gives "1057". The third
     * field comes from the same decode call for every channel.
     */
    fun addChannel(list: MutableList<ApiResult>, channel: Int, name: String) {
        list.add(
            ApiResult(
                name,
                channel.toString(),
                ByteStringDecoder.decode(byteArrayOf(), 69)
            )
        )
    }

    override fun fetchSettings(): Observable<List<ApiResult>> {
        val channels = ArrayList<ApiResult>(25)

        this.addChannel(channels, 1057, StringDecoder.decode(byteArrayOf(), 100))
        this.addChannel(channels, 1064, ByteStringDecoder.decode(byteArrayOf(), 99))
        this.addChannel(channels, 1060, StringDecoder.decode(byteArrayOf(), 196))
        this.addChannel(channels, 1059, StringDecoder.decode(byteArrayOf(), 43))
        this.addChannel(channels, 1063, StringDecoder.decode(byteArrayOf(), 156))
        this.addChannel(channels, 1066, ByteStringDecoder.decode(byteArrayOf(), 255))
        this.addChannel(channels, 1061, StringDecoder.decode(byteArrayOf(), 141))
        this.addChannel(channels, 1062, StringDecoder.decode(byteArrayOf(), 18))
        return ObservableJust(channels)
    }

}
