package ads.ui.templates

/**
 * A row of the news feed lists: an article ([SectionModel]) or a content ad, under [label] (its kind), with the texts
 * and pictures the feed adapters show; [bind] is called with the row's view when the row is shown.
 */
abstract class BaseRecord(val label: String) {
    /** The address the row opens. */
    abstract val title: String
    abstract val description: CharSequence
    abstract val hint: CharSequence
    abstract val icon: CharSequence
    abstract val items: List<ViewRenderer>

    abstract fun getSummary(): String

    abstract fun getFooter(): String

    open fun bind(view: Any?) {}
}
