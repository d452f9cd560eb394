package media.clean.ui

/** The media clean-up pages' shared view model ([app.cleanup.viewmodel.CleanupViewModel]), also reached under this name. */
typealias CleanViewModel = app.cleanup.viewmodel.CleanupViewModel
