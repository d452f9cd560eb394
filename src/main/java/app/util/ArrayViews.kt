package app.util

/** Lists as primitive arrays. */
object ArrayViews {
    fun toIntArray(list: List<Int>): IntArray = list.toIntArray()
}
