package app.tracking.sdk.event

/** Stand-in for the games' statistics SDK (no statistics server): page visits are counted and an upload clears them. */
object StatisticManager {
    @Volatile
    var pending = 0
        private set

    fun insertEvent() {
        pending++
    }

    fun uploadAllStatistic() {
        pending = 0
    }
}
