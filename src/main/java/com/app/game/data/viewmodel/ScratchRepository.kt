package com.app.game.data.viewmodel

import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlin.random.Random

/** The scratch card's prizes: which kind a scratch reveals, and how much gold. */
class ScratchRepository(private val random: Random = Random.Default) {

    /** Picks a prize kind by weight. */
    class AwardPicker(private val random: Random, private val weights: List<Pair<GameAwardType, Int>>) {
        fun pick(): Any {
            var roll = random.nextInt(weights.sumOf { it.second })
            for ((type, weight) in weights) {
                if (roll < weight) return type
                roll -= weight
            }
            return weights.last().first
        }
    }

    val awardPicker = AwardPicker(
        random,
        listOf(GameAwardType.GOLD to 60, GameAwardType.REDPACKET to 25, GameAwardType.CASH to 15)
    )

    /** Gold of one prize, in the lottery's small-prize range. */
    fun goldAmount(): Float = (20..50).random(random).toFloat()
}
