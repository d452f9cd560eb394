package app.net.client.text

import app.cache.model3.PageDetail

/** Reads the path a junk-database row names: its main path, or its second path when the main one is empty. */
object MessageUtil {
    @JvmStatic
    fun messageOrFallback(detail: PageDetail): String? {
        val main = detail.isbn
        return if (!main.isNullOrEmpty()) main else detail.language
    }
}
