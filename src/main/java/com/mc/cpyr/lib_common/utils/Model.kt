package com.mc.cpyr.lib_common.utils

/** The game the user is in, for the statistics. */
enum class Model {
    NONE,
    LOTTERY,
    SCRATCH,
    PHRASE
}
