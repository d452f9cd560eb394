package app.task.core

/**
 * Maps a flow step's ad name to the ad position it opens. The ad layer names its positions by the names the
 * flows carry (see [app.ads.core.manager.AdRegistry.getAdTag]), so a step's name is its position's name.
 */
object MappingFacade {
    @JvmStatic
    fun resolve(name: String): String = name
}
