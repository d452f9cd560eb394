package app.reader.news.main.connect

/** Reads the content SDK's site id from the news request config value that carries it. */
class AdController {
    fun fetch(value: String): String? = value.trim().ifEmpty { null }
}
