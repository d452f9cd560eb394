package app.prefs.model

data class LabeledEntry(
    var category: Int = 0,
    val groupType: Int = 0,
    val index: Int = 0,
    val label: String,
    val value: String = "",
    val showType: Int = 0,
) {
    /** The entry as a titled row reads it: the label as its title, the value as its content. */
    @JvmField
    val title: String = label
    @JvmField
    val content: String = value
}
