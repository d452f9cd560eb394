package app.model2

/**
 * One cell of the phrase puzzle: its text ([title], null for an empty cell), whether it is the cell
 * to fill ([isActive]), the [word] put into it and its position in the grid ([count]).
 */
class PhraseRecord(kind: String? = null, active: Boolean = false) {
    var title: String? = kind
    var isActive: Boolean = active
    var word: String? = null
    var count: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PhraseRecord && title == other.title && isActive == other.isActive && word == other.word
    }

    override fun hashCode(): Int = ((title?.hashCode() ?: 0) * 31 + isActive.hashCode()) * 31 + (word?.hashCode() ?: 0)
}
