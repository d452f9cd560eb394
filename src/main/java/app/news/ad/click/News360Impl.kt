/*
 * Supplies news lists, single-news lists and news category tabs from a remote Retrofit API, and
 * stores and reloads news lists as JSON files on disk. Each network load first asks
 * RequestRegistry for the current request and stops with result code 1 if there is none or if it
 * fails matchesState(0). Otherwise it copies that request's method, body, header, token and region
 * into a blocking call on the IO dispatcher. toApiResult turns fetched News into SessionInfo items
 * with code 0, and each item gets a NewsItemBinder as its snapshot. Saving and loading both
 * require RequestRegistry's ready flag, and getCacheFile maps the same dir string to the same file
 * for both.
 */
package app.news.ad.click

import android.content.Context
import android.view.View
import app.logging2.info
import app.media.model.ApiResult
import androidx.core.util.Consumer
import app.network.client.RetrofitFactory
import app.news.api.NewsApi
import app.news.source.NewsDataSource
import app.sheet.model.LabelPair
import app.sheet.model.SessionInfo
import app.sheet.model.ViewSnapshot
import app.storage.files.AppHolder
import app.storage.files.FileCacheHelper
import support.text.StringDecoder
import app.ui.tabs.FragmentTagHolder
import app.ui.tabs.RequestRegistry
import support.text.StringDecoder as TextDecoder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements NewsDataSource, and callers reach it through the lazily created instance in the
 * companion object.
 */
class News360Impl : NewsDataSource {

    /**
     * Attached to each SessionInfo as its snapshot. When a ViewSnapshot is accepted, it keeps the
     * snapshot's title and anchor context and gives every left view the same click listener.
     */
    class NewsItemBinder(
        val item: SessionInfo
    ) : Consumer<ViewSnapshot> {
        /**
         * Holds the application context until accept replaces it with the anchor view's context.
         */
        var context: Context = AppHolder.instance.context
        /**
         * The lookup runs on first access and uses whatever label holds at that moment. Reading
         * status before accept therefore searches with the empty default label, and the result is
         * never refreshed.
         */
        val status by lazy {
            RequestRegistry.status().find(label)
        }
        /**
         * Created once per binder with a reference to it, so the listener sees the label and
         * context that accept sets later.
         */
        val clickListener: View.OnClickListener = NewsItemClickListener(this)
        var label: String = ""
        override fun accept(snapshot: ViewSnapshot) {
            snapshot.run {
                label = title
                context = anchor.context
                leftViews.forEach {
                    it.setOnClickListener(clickListener)
                }
            }
        }
    }

    /**
     * The Retrofit service is only built the first time a load method reads api, so creating this
     * class makes no network setup.
     */
    private val apiLazy = lazy {
        RetrofitFactory.createService(
            TextDecoder.decode(byteArrayOf(), 106),
            NewsApi::class.java,
            null
        )
    }
    private val api get() = apiLazy.value

    /**
     * Returns code 1 with a message when there is no current request, when it fails
     * matchesState(0), or when the call throws or returns no body. Otherwise toApiResult decides
     * the result. The request itself is taken from RequestRegistry, and label is passed to
     * fetchMessages.
     */
    override suspend fun loadNews(label: String, page: Int): ApiResult<List<SessionInfo>?> {
        return withContext(Dispatchers.IO) {
            val req = RequestRegistry.status().current()
                ?: return@withContext ApiResult<List<SessionInfo>?>(
                    1,
                    StringDecoder.decode(byteArrayOf(), 15)
                )
            if (!req.matchesState(0)) return@withContext ApiResult<List<SessionInfo>?>(
                1,
                StringDecoder.decode(byteArrayOf(), 205)
            )
            // execute() blocks, which is why the call runs inside withContext(Dispatchers.IO). Any
            // Throwable is printed and turned into a null body.
            val news: HttpResponseWarp<List<News>>? = try {
                api.fetchMessages(
                    req.method,
                    req.body,
                    label,
                    req.header,
                    req.token,
                    req.region
                ).execute().body()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            news.toApiResult()
        }
    }

    /**
     * Follows the same guards and error path as loadNews, but calls fetchNews, which takes no
     * label.
     */
    override suspend fun loadSingleNews(page: Int): ApiResult<List<SessionInfo>?> {

        return withContext(Dispatchers.IO) {
            val req = RequestRegistry.status().current()
                ?: return@withContext ApiResult<List<SessionInfo>?>(
                    1,
                    StringDecoder.decode(byteArrayOf(), 234)
                )
            if (!req.matchesState(0)) return@withContext ApiResult<List<SessionInfo>?>(
                1,
                StringDecoder.decode(byteArrayOf(), 160)
            )
            val news: HttpResponseWarp<List<News>>? = try {
                api.fetchNews(
                    req.method,
                    req.body,
                    req.header,
                    req.token,
                    req.region
                ).execute().body()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            news.toApiResult()
        }
    }

    /**
     * Turns the category response into tab label pairs. Only categories flagged available are
     * kept, and each one maps name and c into a LabelPair.
     */
    override suspend fun loadNewsTab(page: Int): ApiResult<List<LabelPair>> {
        return withContext(Dispatchers.IO) {
            val req = RequestRegistry.status().current()
                ?: return@withContext ApiResult(
                    1,
                    StringDecoder.decode(byteArrayOf(), 227)
                )
            if (!req.matchesState(0)) return@withContext ApiResult(
                1,
                TextDecoder.decode(byteArrayOf(), 153)
            )
            val news: HttpResponse<List<NewsCate>>? = try {
                api.fetchNewsCategories(
                    req.method,
                    req.body,
                    req.header,
                    req.token,
                    req.region
                ).execute().body()
            } catch (e: Throwable) {
                e.printStackTrace();null
            }
            // A null body and a null or empty data list both give code 1. If every category is
            // unavailable, the result is code 0 with an empty list. For example, three categories
            // with one unavailable give code 0 and two LabelPairs.
            return@withContext if (news == null) {
                ApiResult(1, TextDecoder.decode(byteArrayOf(), 46))
            } else {
                val cate = news.data
                if (cate.isNullOrEmpty()) {
                    ApiResult(1, TextDecoder.decode(byteArrayOf(), 85))
                } else {
                    val list = mutableListOf<LabelPair>()
                    cate.forEach {
                        if (it.available) {
                            list.add(LabelPair(it.name, it.c))
                        }
                    }
                    ApiResult(
                        0,
                        TextDecoder.decode(byteArrayOf(), 138),
                        list
                    )
                }
            }
        }
    }

    /**
     * Returns true only if the list was written. It returns false when not ready, when news is
     * null or empty, or when any file step throws. The ready flag and the list size are logged
     * first.
     */
    override suspend fun saveNews(dir: String, news: List<SessionInfo>?): Boolean {
        val ready = RequestRegistry.status().ready
        FragmentTagHolder.DEFAULT.info(
            TextDecoder.decode(byteArrayOf(), 125),
            "${StringDecoder.decode(byteArrayOf(), 30)}$ready${StringDecoder.decode(byteArrayOf(), 215)}${news?.size ?: 0}"
        )
        return if (!ready || news == null) {
            false
        } else {
            withContext(Dispatchers.IO) {
                // Reads ready again after moving to the IO dispatcher, so a change in between
                // still stops the write.
                if (!RequestRegistry.status().ready) return@withContext false
                if (news.isEmpty()) return@withContext false
                val file = getCacheFile(this@News360Impl, dir)
                try {
                    val parent = file.parentFile
                    // The result of mkdirs is ignored. If the directory cannot be made,
                    // createNewFile or writeText throws, and the catch below returns false.
                    if (parent != null && (!parent.exists() || !parent.isDirectory)) {
                        parent.mkdirs()
                    }
                    val json = Gson().toJson(news)
                    // createNewFile leaves an existing file in place, and writeText then replaces
                    // its contents, so saving the same dir again overwrites the earlier list.
                    file.createNewFile()
                    file.writeText(json)
                    true
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
            }
        }
    }

    /**
     * Reads the file that saveNews wrote for the same dir. It returns null when not ready, when
     * the file is missing or is a directory, when the JSON parses to null, or when reading or
     * parsing throws.
     */
    override suspend fun loadCachedNews(dir: String): List<SessionInfo>? {
        val ready = RequestRegistry.status().ready
        FragmentTagHolder.DEFAULT.info(
            TextDecoder.decode(byteArrayOf(), 37),
            TextDecoder.decode(byteArrayOf(), 235) + ready
        )
        return if (!ready) {
            null
        } else {
            withContext(Dispatchers.IO) {
                if (!RequestRegistry.status().ready) return@withContext null
                val file = getCacheFile(this@News360Impl, dir)
                if (file.exists().not() || file.isDirectory) return@withContext null
                try {
                    val result =
                        Gson().fromJson<MutableList<SessionInfo>>(
                            file.readText(),
                            TypeToken.getParameterized(MutableList::class.java, SessionInfo::class.java).type
                        ) ?: return@withContext null
                    // Gson may leave null entries in the list
                    result.filter {
                        // Each kept item gets a fresh NewsItemBinder, so cached items are bound
                        // like items made by toApiResult.
                        it is SessionInfo
                    }.apply {
                        forEach {
                            it.snapshot = NewsItemBinder(it)
                        }
                        return@withContext this
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Reached only after an exception, because a successful parse returns from inside
                // apply.
                null
            }
        }
    }

    companion object {
        /**
         * A null response and a null or empty inner data list both give code 1. Each News maps
         * title, from, timestamp, imageUrls and url onto SessionInfo, and label is left empty.
         */
        private fun HttpResponseWarp<List<News>>?.toApiResult(): ApiResult<List<SessionInfo>?> {
            return when {
                this == null -> ApiResult(1, StringDecoder.decode(byteArrayOf(), 19))
                this.data?.data.isNullOrEmpty() -> ApiResult(1, StringDecoder.decode(byteArrayOf(), 152))
                else -> {
                    val list = mutableListOf<SessionInfo>()
                    this.data!!.data!!.forEach {
                        val news = SessionInfo()
                        news.name = it.title
                        news.label = ""
                        news.value = it.from
                        news.source = it.timestamp
                        news.tags = it.imageUrls
                        news.extra = it.url
                        news.setMode(TextDecoder.decode(byteArrayOf(), 191))
                        news.snapshot = NewsItemBinder(news)
                        // The type is 1 when there is at least one image URL and 0 otherwise. For
                        // example, two imageUrls give 1, while null or an empty list give 0.
                        news.type = if ((news.tags?.size ?: 0) > 0) 1 else 0
                        list.add(news)
                    }
                    return ApiResult(
                        0,
                        TextDecoder.decode(byteArrayOf(), 138),
                        list
                    )
                }
            }
        }

        /**
         * Builds the path as the disk cache directory, then a fixed decoded subdirectory, then
         * FileCacheHelper.md5(dir) as the file name, so equal dir strings always share one file.
         */
        fun getCacheFile(newsApiImpl: News360Impl, dir: String): File {
            val pair = FileCacheHelper.md5(dir)
            val holder = FileCacheHelper.getDiskCacheDir(AppHolder.instance.context)
            val dir1 = File(holder, StringDecoder.decode(byteArrayOf(), 15))
            return File(dir1, pair)
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still
         * create only one News360Impl.
         */
        private val instanceLazy = lazy {
            News360Impl()
        }
        val instance get() = instanceLazy.value

        init {
            // Runs once when the class loads; the decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 7)
        }
    }

}
