package app.game.core.common.base

/** The game view models' base and their toast message under the names the lottery page uses. */
typealias BaseViewModel = com.app.game.common.base.BaseViewModel
typealias MessageEvent = com.app.game.common.base.MessageEvent
