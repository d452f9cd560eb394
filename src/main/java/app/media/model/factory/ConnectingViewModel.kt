package app.media.model.factory

/** Makes an object (e.g. a view) from a context, a parent and an item. */
interface ConnectingViewModel {
    fun create(context: Any?, parent: Any?, any: Any?): Any?
}
