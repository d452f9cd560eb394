package app.cleanup.recycled.viewmodel

/** The recycle-bin page's view model, also reached under this package. */
typealias ConnectingViewModel = app.cleanup.recycled.data.ConnectingViewModel
