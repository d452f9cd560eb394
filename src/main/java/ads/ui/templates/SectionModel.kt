/*
 * Maps an Article onto BaseRecord display fields, re-reading the article on each access; nullable
 * text falls back to empty strings.
 */
package ads.ui.templates

class SectionModel(title: String, val source: Article) : BaseRecord(title) {
    override val title: String
        get() = source.url ?: ""

    override val description: CharSequence
        get() = source.title

    override val hint: CharSequence
        get() = source.source

    override fun getFooter(): String = source.category ?: ""

    override val icon: CharSequence
        get() = source.formattedDate

    override fun getSummary(): String = source.display ?: ""

    override val items: List<ViewRenderer>

    /**
     * Built once here, one ImageViewAction per tag; null tags give no items.
     */
    init {
        items = source.tags?.map { ImageViewAction(it) } ?: emptyList()
    }
}
