package app.game.core.common.helper

/** The game the statistics are counted for, under the name the idiom page uses. */
typealias PhratStaticUtils = app.anim.fly.StatsReporter
