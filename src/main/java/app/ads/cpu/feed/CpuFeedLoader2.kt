/*
 * Loads pages of feed content for one slot. Each fetchPages call advances the page counter on a
 * shared loader, requests that page for the channel taken from the slot id, and registers a signal
 * object in the loader's pending requests. The raw items the signal emits are mapped into
 * CpuFeedData articles, with images, source, date and category filled by item type. Settings come
 * from the factory of the CpuFeedLoader this instance must also be. The loader session is created
 * lazily.
 */
package app.ads.cpu.feed

import android.content.Context
import ads.ui.templates.ApiProvider
import ads.ui.templates.ApiResult
import ads.ui.templates.Article
import app.ixdaro.feed.IxdaRoLoader
import support.text.StringDecoder as ByteStringDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import support.text.StringDecoder as ByteTextDecoder
import io.reactivex.rxjava3.core.Observable

abstract class CpuFeedLoader2(
    val slotId: String,
    val context: Context,
    val appId: String
) : ApiProvider.ApiService {

    /**
     * Created on the first fetchPages call and reused, so the page counter and pending requests
     * carry over between calls.
     */
    val lazySession = lazy { IxdaRoLoader(context, appId) }
    /**
     * A value of -1 means not yet parsed. With an empty slot id it stays -1, so -1 is sent as the
     * channel and parsing is tried again on the next call. For example, "12" becomes 12 and "abc"
     * becomes 1022.
     */
    var cachedChannelId = -1

    override fun fetchSettings(): Observable<List<ApiResult>> {
        return (this as CpuFeedLoader).factory.fetchSettings()
    }

    override fun fetchPages(page: Int, pageSize: Int): Observable<List<Article>> {
        val loader = lazySession.value

        // The channel id is parsed once from the slot id; 1022 when it is not a number.
        if (cachedChannelId == -1) {
            if (slotId.isNotEmpty()) {
                cachedChannelId = slotId.toIntOrNull() ?: 1022
            }
        }
        val channelId = cachedChannelId

        val requestParams = CPUAdRequest.Builder().apply {
            setLpFontSize(loader.fontSize)
            setDownloadAppConfirmPolicy(1)
        }.build()

        loader.manager.setRequestParameter(requestParams)
        loader.manager.setRequestTimeoutMillis(10_000)

        val liveSignal = IxdaRoLoader.IxdaRoObservable()

        // The counter is raised before loadAd, so each request asks for the page after the one
        // before.
        loader.pageNumber++
        loader.manager.loadAd(loader.pageNumber, channelId, true)
        // The lock is held on the list because it belongs to the loader shared by every call.
        synchronized(loader.pendingRequests) {
            loader.pendingRequests.add(liveSignal)
        }
        loader.logger.info("${ByteTextDecoder.decode(byteArrayOf(), 228)}${liveSignal.hashCode()}")

        return liveSignal.map { rawItems ->
            val filteredItems = rawItems
                .filter { it.type != ByteTextDecoder.decode(byteArrayOf(), 192) }
                .map { item ->
                    CpuFeedData().apply {
                        cpuData = item
                        sourceName = item.contentClickUrl
                        val images = item.imageUrls
                        val subImages = item.smallImageUrls
                        // More than two small images give three tags. Otherwise the first large
                        // image is used, or the thumbnail if there are none. For example, 4 small
                        // images give the first three, while 2 small images and 1 large image give
                        // that large image.
                        if (!subImages.isNullOrEmpty() && subImages.size > 2) {
                            tags = listOf(subImages[0], subImages[1], subImages[2])
                        } else {
                            tags = if (!images.isNullOrEmpty()) listOf(images[0]) else listOf(item.thumbUrl)
                        }
                        title = item.title
                        // Cleared first, so types not matched below keep an empty date.
                        setFormattedDate("")
                        when (item.type) {
                            ByteTextDecoder.decode(byteArrayOf(), 50) -> {
                                setSource(item.author)
                                setFormattedDate(item.updateTime)
                                setCategory(ByteStringDecoder.decode(byteArrayOf(), 131))
                            }
                            ByteTextDecoder.decode(byteArrayOf(), 26) -> {
                                var display = item.brandName
                                // A null or empty brand name falls back to a decoded default.
                                if (display.isNullOrEmpty()) display = ByteStringDecoder.decode(byteArrayOf(), 114)

                                setSource(display)
                                setFormattedDate(ByteStringDecoder.decode(byteArrayOf(), 143))
                                setCategory(ByteStringDecoder.decode(byteArrayOf(), 51))
                            }
                            ByteTextDecoder.decode(byteArrayOf(), 78) -> {
                                setSource(item.author)
                                setFormattedDate(item.updateTime)
                                setCategory(ByteStringDecoder.decode(byteArrayOf(), 13))
                            }
                            ByteStringDecoder.decode(byteArrayOf(), 46) -> {
                                setSource(item.author)
                                setFormattedDate(item.updateTime)
                                setCategory(ByteStringDecoder.decode(byteArrayOf(), 190))
                            }
                        }
                        // The binder is tied to this loader, and AdClickDelegate runs it before
                        // the item handles its click.
                        viewBinder = FontSizeConsumer(this@CpuFeedLoader2)
                    }
                }
            filteredItems as List<Article>
        }
    }
}
