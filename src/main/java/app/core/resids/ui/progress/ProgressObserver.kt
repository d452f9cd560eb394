package app.core.resids.ui.progress

/** The mark of the app's main screen (the one that starts the ads and shows the return ad), under this package's name. */
typealias ProgressObserver = app.media.model.Tag
