package app.task.core

/** A flow's ad name by its rule id ([MappingFacade]). */
object KeyMapping {
    @JvmStatic
    fun lookup(name: String): String = MappingFacade.resolve(name)
}
