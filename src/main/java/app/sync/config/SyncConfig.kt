package app.sync.config

data class SyncConfig(
    var enabled: Boolean = true,
    var limit: Int = 30,
    var window: Int = 30,
    var createdAt: Long = System.currentTimeMillis(),
    var slots: List<Slot>,
    var maxCount: Int = 30
) {
    data class Slot(
        var start: Int,
        var end: Int,
        var size: Int,
        var active: Boolean
    )
}
