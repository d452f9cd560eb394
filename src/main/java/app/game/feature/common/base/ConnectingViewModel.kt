package app.game.feature.common.base

/** The game view models' base under the name the award code uses: Rx work that ends with the model. */
typealias ConnectingViewModel = com.app.game.common.base.BaseViewModel
