package app.sync.config

data class SyncConfig(
    var enabled: Boolean = true,
    var limit: Int = 30,
    var window: Int = 30,
    var createdAt: Long = System.currentTimeMillis(),
    var slots: MutableList<Slot>,
    var maxCount: Int = 30
) {
    data class Slot(
        var start: Int,
        var end: Int,
        var size: Int,
        var active: Boolean
    ) {
        /** Spins done in this stage (the lottery page's name for [end]). */
        var progress: Int
            get() = end
            set(value) {
                end = value
            }

        /** Whether the stage's spins are all done (the lottery page's name for [active]). */
        var completed: Boolean
            get() = active
            set(value) {
                active = value
            }
    }
}
