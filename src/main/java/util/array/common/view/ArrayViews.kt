package util.array.common.view

/** List views as the network landing scene takes them. */
object ArrayViews {
    /** A list holding [items] in their order. */
    fun <T> asList(items: Collection<T>): List<T> = ArrayList(items)
}
