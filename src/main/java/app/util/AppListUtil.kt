package app.util

/** Scene id lists of the landing pages. */
object AppListUtil {

    /** [count] of [ids] picked at random. */
    fun pick(ids: IntArray, count: Int): MutableList<Int> = ids.toList().shuffled().take(count).toMutableList()

    fun listOf(vararg ids: Int): MutableList<Int> = ids.toMutableList()
}
