package app.search.model

import app.common.security.text.codec.ByteDecoder
import app.core.data.remote.model.state.Resource
import kotlinx.coroutines.withContext
import oOoo0O0O.o00O0oOo.o0oO0O00_2
import ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo
import oooOOOoO.o0OOOoo.o0O00o0o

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
            withContext(o0O00o0o.ooOooo) {
                val hot = viewModel.fetchHotwords()
                val safe = if (hot.isNullOrEmpty()) null else hot
                if (safe != null) {
                    // 最多保留 10 条
                    val limited = if (safe.size > 10) safe.subList(0, 10) else safe
                    o0OOOoo.o0o00oo0(limited)
                } else {
                    val empty = o0oO0O00_2.oO0OoOoO(*emptyArray<SearchQuery>())
                    o0OOOoo.o0o00oo0(empty)
                }
            }
        } catch (e: Exception) {
            null
        }
        if (loaded != null) {
            viewModel.hotwordsData.o000OO(Resource.Success(o0oO0O00_2.oo0ooOoo(loaded)))
        } else {
            // 仅在当前没有成功数据时发布错误状态
            val current = viewModel.hotwordsData.oO00OOo0()
            if (current == null || !current.isSuccess()) {
                val message = ByteDecoder.decode(byteArrayOf(), 186)
                viewModel.hotwordsData.o000OO(Resource.Error(message, ArrayList<SearchQuery>()))
            }
        }
    }
}
