package app.module.main.common.base

/** The game view models' base under the name the lottery code uses: Rx work that ends with the model. */
typealias ConnectingViewModel = com.app.game.common.base.BaseViewModel
