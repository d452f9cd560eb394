package ads.ui.templates

class SectionModel(title: String, val source: Article) : BaseRecord(title) {
    override val title: String
        get() = source.url ?: ""

    override val subtitle: CharSequence
        get() = source.title

    override val footer: CharSequence
        get() = source.source

    override val content: String
        get() = source.category ?: ""

    override val timestamp: CharSequence
        get() = source.formattedDate

    override val link: String
        get() = source.link ?: ""

    override val items: List<ViewRenderer>

    init {
        items = source.images?.map { ImageViewAction(it) } ?: emptyList()
    }
}
