/*
 * Defines how a Float score maps to coin and star counts, plus level ranges.
 */
package app.award.model

/**
 * 奖励计算器接口
 */
interface RewardCalculator {
    fun calculateCoins(score: Float): Int
    fun calculateStars(score: Float): Int
    fun getLevels(): List<IntRange>
}
