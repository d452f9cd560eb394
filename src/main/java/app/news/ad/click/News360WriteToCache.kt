/*
 * Serializes a list of sessions to JSON with Gson and writes it to the cache file that News360Impl
 * resolves for the given key.
 */
package app.news.ad.click

import app.sheet.model.SessionInfo
import app.storage.files.FileIOUtils
import com.google.gson.Gson

class News360WriteToCache(
    private val list: List<SessionInfo>,
    private val cacheFile: News360Impl,
    private val cacheKey: String
) {
    fun write(): Boolean {
        val json = try {
            Gson().toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A serialization failure yields false without attempting a write.
        return if (json != null) FileIOUtils.writeText(News360Impl.getCacheFile(cacheFile, cacheKey).path, json) else false
    }
}
