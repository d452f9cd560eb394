package app.ui.tabs

/** The news request state under the name the 360 source uses: the shared [FragmentRegistry]. */
object RequestRegistry {
    fun status(): FragmentRegistry = FragmentRegistry.instance
}
