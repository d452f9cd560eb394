package app.feed

/**
 * The further alias table [app.feed.config.NewsBinding] asks between its own tables. Its keys and names are hidden
 * strings like those of the tables beside it, so no alias is known here and none resolves.
 */
object ExtraAliases {
    fun resolve(alias: String): String? = null
}
