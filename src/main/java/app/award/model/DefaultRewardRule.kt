/*
 * Maps a progress value to a random reward multiplier and to an index into six reward ranges.
 * Lower values pick larger ranges, since calculateCoins' index 0 selects getLevels' 400..600.
 */
package app.award.model

class DefaultRewardRule : RewardCalculator {
    override fun getLevels(): List<IntRange> {
        return listOf(
            IntRange(400, 600),
            IntRange(300, 400),
            IntRange(200, 300),
            IntRange(100, 200),
            IntRange(30, 50),
            IntRange(10, 25),
        )
    }

    override fun calculateStars(coins: Float): Int {
        // Negative values, values above 90 and NaN match no branch and keep 1. A shared bound such
        // as 40 takes the first matching branch.
        var stars = 1
        when {
            (coins in 0f..40f) -> {
                stars = (7..15).random()
            }
            (coins in 40f..50f) -> {
                stars = (3..7).random()
            }
            (coins in 50f..60f) -> {
                stars = (2..5).random()
            }
            (coins in 60f..70f) -> {
                stars = (2..3).random()
            }
            (coins in 70f..80f) -> {
                stars = 2
            }
            (coins in 80f..90f) -> {
                stars = (1..2).random()
            }
        }
        return stars
    }

    override fun calculateCoins(coins: Float): Int {
        // These are the same bands as calculateStars. For example, 45 gives index 1, which is
        // 300..400 in getLevels, and anything outside 0..90 falls back to 5, the 10..25 range.
        var index = 5
        when {
            (coins in 0f..40f) -> {
                index = 0
            }
            (coins in 40f..50f) -> {
                index = 1
            }
            (coins in 50f..60f) -> {
                index = 2
            }
            (coins in 60f..70f) -> {
                index = 3
            }
            (coins in 70f..80f) -> {
                index = 4
            }
            (coins in 80f..90f) -> {
                index = 5
            }
        }
        return index
    }
}
