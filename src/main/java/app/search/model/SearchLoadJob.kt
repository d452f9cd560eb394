/*
 * Fetches hot search words on the IO dispatcher, keeps at most ten in shuffled order, and
 * publishes them to the view model's hotwordsData; after a thrown exception it publishes an error
 * only if no success is already held.
 */
package app.search.model

import support.text.StringDecoder as ByteDecoder
import app.core.data.remote.model.state.Resource
import kotlinx.coroutines.withContext
import kotlin.collections.toList
import kotlin.collections.shuffled
import kotlinx.coroutines.Dispatchers

/**
 * 搜索页数据加载任务
 * 负责：热搜词加载
 */
class SearchLoadJob(private val viewModel: SearchViewModel) {

    /**
     * 加载搜索页数据
     */
    suspend fun load() {
        // 热搜加载，失败时结果为 null
        val loaded = try {
            withContext(Dispatchers.IO) {
                val hot = viewModel.fetchHotwords()
                // Null and empty are treated alike, so both take the empty-list branch.
                val safe = if (hot.isNullOrEmpty()) null else hot
                if (safe != null) {
                    // 最多保留 10 条
                    val limited = if (safe.size > 10) safe.subList(0, 10) else safe
                    limited.shuffled()
                } else {
                    // An empty fetch still yields a non-null list, so it is published as a Success
                    // with no items.
                    val empty = listOf(*emptyArray<SearchQuery>())
                    empty.shuffled()
                }
            }
        } catch (e: Exception) {
            // Any exception during fetching becomes null and leads to the error branch.
            null
        }
        if (loaded != null) {
            viewModel.hotwordsData.setValue(Resource.Success(loaded.toList()))
        } else {
            // 仅在当前没有成功数据时发布错误状态
            val current = viewModel.hotwordsData.value
            // An earlier successful list stays visible rather than being replaced by an error.
            if (current == null || !current.isSuccess()) {
                val message = ByteDecoder.decode(byteArrayOf(), 186)
                viewModel.hotwordsData.setValue(Resource.Error(message, ArrayList<SearchQuery>()))
            }
        }
    }
}
