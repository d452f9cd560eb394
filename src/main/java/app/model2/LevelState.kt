package app.model2

/** One answer choice of a phrase level: the character it offers ([label]), its place in the answer grid ([level]), whether it is marked ([isEnabled]). */
class LevelState(text: String) {
    val label: String = text
    var level: Int = 0
    var isEnabled: Boolean = false

    override fun equals(other: Any?): Boolean = other is LevelState && label == other.label

    override fun hashCode(): Int = label.hashCode()

    override fun toString(): String = label
}
