package com.mc.cpyr.module_lottery.mvvm.view

/** The wheel's three prizes by the weight the spin picks them with: gold, red packet, gift bag. */
enum class LotteryType(val weight: Int) {
    GOLD(60), RED_PACKET(15), GIFT_BAG(25)
}
