package com.mc.cpyr.lib_common.dialog

/** The kinds of reward a game can hand out. */
enum class GameAwardType {
    GOLD,
    REDPACKET,
    GIFTBAG,
    CASH
}
