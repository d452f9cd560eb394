package app.prefs.model

data class LabeledEntry(
    var category: Int = 0,
    val type: Int,
    val key: String,
    val label: String,
) {

}
