package com.app.game.data.model

/** The scratch card's day: how many scratches are left and when the user last scratched. */
class ScratchRecord(
    var remainingTimes: Int = DAILY_TIMES,
    var lastTime: Long = System.currentTimeMillis()
) {
    /** Starts a new day: the full number of scratches again. */
    fun reset() {
        remainingTimes = DAILY_TIMES
        lastTime = System.currentTimeMillis()
    }

    companion object {
        /** Scratches a day (the games' daily count, as the lottery's 30 spins). */
        const val DAILY_TIMES = 30
    }
}
