package app.award.model

/** The coin wallet under the name the gold tween formats its steps with. */
typealias ConnectingViewModel = MiningController
