/*
 * Loads article pages in batches of ten from ApiService, wraps each item in a model, adds two ad
 * items at random, and publishes the list through pagesSubject. loadPages either refreshes, which
 * resets the counter, disposes the running fetch and replaces the list, or appends the next page
 * to what is already shown. Only one fetch runs at a time: it is held in subscription and cleared
 * in doFinally. Results are observed on the main thread, so pagesSubject and ArticleView change
 * only there. Every subscription also goes into disposables, which onCleared disposes.
 */
package ads.ui.templates

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ads.ui.templates.ApiService
import app.ads.ui.feed.common.log.Logs
import app.ads.cpu.feed.CpuFeedData
import app.ads.cpu.feed.CpuNativeAd
import ads.ui.templates.holder.ImageTextTemplateHolder
import ads.ui.templates.holder.MediaTemplateHolder
import ads.ui.templates.holder.TemplateTypes
import app.core.data.remote.model.state.Resource
import app.core.data.ResourceLiveData
import app.core.common.base.arch.store.Store
import app.cleanup.ads.model.NativeAdItem
import ads.ui.templates.ArticleView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList

class PageLoader(
    val apiService: ApiService,
    val view: ArticleView,
    val store: Store
) : ViewModel() {

    /**
     * Number of successful fetches since the last refresh; the next appending load requests page
     * loadCount + 1.
     */
    var loadCount = 0

    /**
     * Holds the pages shown so far; an append builds a new list from its data.
     */
    val pagesSubject: ResourceLiveData<List<Any>> = ResourceLiveData()

    /**
     * The fetch in flight, or null once doFinally has run; loadPages uses it so two fetches never
     * overlap.
     */
    var subscription: Disposable? = null

    /**
     * A pending value for dispatchPageCount, which consumes it once and sets it back to null.
     */
    val pageCountSubject: MutableLiveData<Int?> = MutableLiveData()

    val pendingIndexes = PendingIndexes()

    /**
     * Owns every subscription made here so that onCleared can stop them together.
     */
    val disposables = CompositeDisposable()

    /**
     * Adds one NativeAdItem to pages at position, using a template holder chosen at random.
     */
    fun insertPage(
        pages: MutableList<Any>,
        position: Int,
        pageName: String
    ) {
        // A position past the end appends: position 6 on a list of 4 pages gives index 4.
        val index = if (position > pages.size) pages.size else position
        // pick a random template type for the ad holder
        val ids = TemplateTypes.ids
        // Math.random() is below 1, so the index stays between 0 and ids.size - 1; with 4 ids, a
        // draw of 0.8 gives index 3.
        val type = ids[(Math.random() * ids.size).toInt()]
        pages.add(
            index,
            NativeAdItem(
                pageName,
                if (type == 3) {
                    ImageTextTemplateHolder()
                } else {
                    MediaTemplateHolder()
                }
            )
        )
    }

    fun dispatchPageCount() {
        // Returns at once when nothing is pending, and clears the value so the same position is
        // not dispatched twice.
        val position = pageCountSubject.value ?: return
        pageCountSubject.value = null
        // The placement work runs on the io scheduler and its result reaches PageLoaderAction on
        // the main thread with the position read above.
        disposables.add(
            Observable.just(Placement.ArticlePageLoader)
                .subscribeOn(Schedulers.io())
                .flatMap(PlacementFlatMapper)
                .doOnSubscribe(PlacementSubscribeHandler)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PageLoaderCallback(this@PageLoader))
                .subscribe(
                    PageLoaderAction(this@PageLoader, position),
                    PageCountErrorHandler
                )
        )
    }

    /**
     * Turns a fetched list into display models of the same size and order.
     */
    object PageMapper : Function<Any, Any> {
        override fun apply(t: Any): Any {
            val pageSources = t as List<Article>
            return pageSources.map {
                // CpuFeedData items become CpuNativeAd and all others become SectionModel.
                if (it is CpuFeedData) {
                    CpuNativeAd(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 190),
                        it
                    )
                } else {
                    SectionModel(
                        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 115),
                        it
                    )
                }
            }
        }
    }

    /**
     * Runs when a page fetch is subscribed and writes one info line to the log.
     */
    object ResultLogger : Consumer<Disposable> {
        override fun accept(d: Disposable) {
            val logger = Logs.logger()
            // decode the obfuscated log text
            val bytes = byteArrayOf()
            for (index in 21 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 45).toByte()
            logger.info(String(bytes, Charsets.UTF_8))
        }
    }

    /**
     * Stops page fetches and placement work that are still running when the ViewModel is cleared.
     */
    public override fun onCleared() {
        disposables.dispose()
    }

    /**
     * With clearCache set, starts over and replaces the list; without it, asks for the next page
     * and appends it.
     */
    fun loadPages(clearCache: Boolean) {
        var showLoading = false
        if (clearCache) {
            loadCount = 0
            pendingIndexes.indices.clear()
            // Disposing the old fetch lets the check below pass, so a refresh is never blocked by
            // a fetch already running.
            subscription?.dispose()
            // A spinner is shown only when a refresh has nothing on screen yet.
            if (pagesSubject.value?.data.isNullOrEmpty()) {
                showLoading = true
            }
        }
        // A non-refresh call made while a fetch is running does nothing.
        if (subscription == null || subscription!!.isDisposed) {
            // an empty list on refresh starts again from page 0
            val position = if (showLoading) 0 else loadCount + 1
            val disposable = apiService.fetchPages(position, 10)
                .doOnSubscribe(ResultLogger)
                .map(PageMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    subscription = null
                }
                .doOnSubscribe {
                    // Only a refresh shows the loading view; an append loads quietly.
                    if (clearCache) {
                        view.showLoading()
                    }
                }
                .subscribe({ result ->
                    loadCount++

                    val pages = (result as List<Any>).toMutableList()
                    // decode the obfuscated item text
                    val nameBytes = byteArrayOf()
                    for (index in 11 downTo 1) {
                        nameBytes[index] = (nameBytes[index].toInt() xor nameBytes[index - 1].toInt()).toByte()
                    }
                    nameBytes[0] = (nameBytes[0].toInt() xor 203).toByte()
                    val pageName = String(nameBytes, Charsets.UTF_8)
                    // The second insert counts the first ad: ten fetched items become twelve, with
                    // ads at indices 2 and 6. A single item gets its ads at indices 1 and 2
                    // because of the clamp.
                    insertPage(
                        pages,
                        2,
                        pageName
                    )
                    insertPage(
                        pages,
                        6,
                        pageName
                    )
                    // A refresh replaces the list; an append builds a new list of old pages plus
                    // new ones, so observers see a new value.
                    if (clearCache) {
                        pagesSubject.value = Resource.Success(pages)
                        view.hideLoading()
                    } else {
                        val oldPages: List<Any> = pagesSubject.value?.data ?: emptyList()
                        val concatPages = oldPages.toMutableList()
                        concatPages.addAll(pages)
                        pagesSubject.value = Resource.Success(concatPages)
                    }
                    val logger = Logs.logger()
                    // decode the obfuscated log prefix
                    val prefixBytes = byteArrayOf()
                    for (index in 18 downTo 1) {
                        prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
                    }
                    prefixBytes[0] = (prefixBytes[0].toInt() xor 237).toByte()
                    val message = StringBuilder()
                        .append(String(prefixBytes, Charsets.UTF_8))
                        .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185))
                        .append(pages.size)
                        .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 164))
                    // The log ends with the size of the whole list after the update.
                    logger.info(message.append(pagesSubject.value?.data?.size ?: 0).toString())
                }) { error ->
                    Logs.logger().error(
                        error,
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 130)
                    )
                    val cacheValue = pagesSubject.value
                    // An error with nothing loaded yields an Error resource. With pages already
                    // shown, the same value is set again, so observers are notified and the list
                    // stays.
                    if (cacheValue == null || cacheValue.data.isNullOrEmpty()) {
                        // decode the obfuscated error text
                        val messageBytes = byteArrayOf()
                        for (index in 12 downTo 1) {
                            messageBytes[index] = (messageBytes[index].toInt() xor messageBytes[index - 1].toInt()).toByte()
                        }
                        messageBytes[0] = (messageBytes[0].toInt() xor 102).toByte()
                        pagesSubject.value = Resource.Error(String(messageBytes, Charsets.UTF_8), null)
                    } else {
                        pagesSubject.value = cacheValue
                    }
                    val current = pagesSubject.value
                    // The empty view is shown only for a failed refresh.
                    if ((current == null || current.isEmpty()) && clearCache) {
                        view.showEmpty()
                    }
                }
            subscription = disposable
            disposables.add(disposable)
        }
    }

    /**
     * Holds a list of indices that loadPages empties on every refresh.
     */
    class PendingIndexes {

        val indices: LinkedList<Int> = LinkedList()

    }
}
