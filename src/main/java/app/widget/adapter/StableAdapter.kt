package app.widget.adapter

/** The media clean-up grid's adapter: a [MediaAdapter] whose shown list is set and read as a whole. */
class StableAdapter : MediaAdapter() {

    fun setList(list: List<Any>) {
        items = list
    }

    fun getDataList(): List<Any> = items
}
