package com.mc.cpyr.lib_common.utils

/** Where the user entered a game from, for the statistics. */
enum class Source(val desp: String) {
    SUSPENSE("suspense")
}
