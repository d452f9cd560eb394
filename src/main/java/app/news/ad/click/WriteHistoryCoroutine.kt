/*
 * Writes non-empty content to the named cache file on Dispatchers.IO, returning
 * FileUtils.writeText's result, or false for null or empty content.
 */
package app.news.ad.click

import app.storage.files.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CacheFileHelper.writeHistory(content: String?, fileName: String) = withContext(Dispatchers.IO) {
    if (!content.isNullOrEmpty()) {
        val file = getCacheFile(fileName)
        return@withContext FileUtils.writeText(file.path, content)
    }
    return@withContext false
}
