package app.ui

/** The page a draw-page callback acts on. */
typealias ConnectingViewModelFactory = app.base.ui.BaseActivity
