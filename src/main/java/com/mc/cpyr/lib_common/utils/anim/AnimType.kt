package com.mc.cpyr.lib_common.utils.anim

/** How a game page animates a change; the pages pick their animation helper by the ordinal. */
enum class AnimType {
    ROTATION,
    SCALE,
    FLIP,
    VALUE
}
