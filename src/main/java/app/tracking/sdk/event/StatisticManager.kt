package app.tracking.sdk.event

/** The game statistics (a plain stand-in: no statistics server): page visits are counted and an upload clears them. */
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
