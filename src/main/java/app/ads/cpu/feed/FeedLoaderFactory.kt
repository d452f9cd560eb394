/*
 * Serves a fixed list of twelve channels through ApiProvider.ApiService but offers no article
 * pages. Each fetchSettings call builds a new list with addChannel and emits it once, while
 * fetchPages only ever signals an error.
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

class FeedLoaderFactory : ApiProvider.ApiService {
    override fun fetchPages(
        page: Int,
        pageSize: Int
    ): Observable<List<Article>> {

        // Both arguments are ignored. The same exception instance is supplied to every subscriber,
        // and it is delivered on subscription rather than thrown here.
        return ObservableError(Functions.justSupplier(IllegalStateException(StringDecoder.decode(byteArrayOf(), 34))))
    }

    /**
     * Appends without checking for duplicates. The channel number is stored as decimal text, so
     * 1022 becomes "1022", and the third field is the same for all entries.
     */
    fun addChannel(list: MutableList<ApiResult>, channel: Int, name: String) {
        list.add(
            ApiResult(
                name,
                channel.toString(),
                ByteStringDecoder.decode(byteArrayOf(), 153)
            )
        )
    }

    override fun fetchSettings(): Observable<List<ApiResult>> {
        // The capacity of 25 only presizes the list. Entries keep the order of the calls below,
        // which is the order subscribers receive.
        val channels = ArrayList<ApiResult>(25)

        this.addChannel(channels, 1022, StringDecoder.decode(byteArrayOf(), 226))
        this.addChannel(channels, 1081, ByteStringDecoder.decode(byteArrayOf(), 104))
        this.addChannel(channels, 1043, StringDecoder.decode(byteArrayOf(), 82))
        this.addChannel(channels, 1025, StringDecoder.decode(byteArrayOf(), 144))
        this.addChannel(channels, 1042, ByteStringDecoder.decode(byteArrayOf(), 247))
        this.addChannel(channels, 1080, StringDecoder.decode(byteArrayOf(), 40))
        this.addChannel(channels, 1035, ByteStringDecoder.decode(byteArrayOf(), 63))
        this.addChannel(channels, 1007, StringDecoder.decode(byteArrayOf(), 103))
        this.addChannel(channels, 1012, StringDecoder.decode(byteArrayOf(), 82))
        this.addChannel(channels, 1034, StringDecoder.decode(byteArrayOf(), 142))
        this.addChannel(channels, 1006, StringDecoder.decode(byteArrayOf(), 59))
        this.addChannel(channels, 1068, ByteStringDecoder.decode(byteArrayOf(), 109))
        return ObservableJust(channels)
    }
}
