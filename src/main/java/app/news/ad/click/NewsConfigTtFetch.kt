/*
 * Fetches the body at the given key through the shared lazy API service and returns it as a
 * string, or an empty string when the request or the body read throws.
 */
package app.news.ad.click

class NewsConfigTtFetch(
    private val cacheFile: CacheFileHelper,
    private val key: String,
) {
    suspend operator fun invoke(): String {
        val response = try {
            val api = cacheFile.apiLazy.value
            api.fetchUrl(key).await()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return try {
            response.string()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
