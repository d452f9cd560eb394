package com.vellafen.sceneslib.entity

/**
 * How a scene's landing page (after its animation) looks; ScenePage picks the header and body
 * fragments by it.
 */
enum class ScenesLandingStyle {
    /** Plain header: the scene's title and subtitle. */
    NORMAL,

    /** Header with the speed-up animation. */
    SPEED,

    /** Header for cleaning results. */
    CLEAN,

    /** News landing page. */
    NEWS
}
