package app.core.feature.news.util

/** Finds the web address in text a user pasted (e.g. a shared news item: title plus link). */
object UrlParser {
    private val URL = Regex("https?://[^\\s\\u3000，。、“”]+", RegexOption.IGNORE_CASE)

    /** The first http(s) address in [text], or null when it holds none. */
    fun parseUrl(text: String?): String? = text?.let { URL.find(it)?.value }
}
