package app.base

/** The game view models' base under the name the idiom game imports it by. */
typealias BaseViewModel = com.app.game.common.base.BaseViewModel
