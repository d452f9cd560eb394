package app.model2

/** One answer choice of a phrase level: the character it offers ([label]). */
class LevelState(text: String) {
    val label: String = text

    override fun equals(other: Any?): Boolean = other is LevelState && label == other.label

    override fun hashCode(): Int = label.hashCode()

    override fun toString(): String = label
}
