package app.media.clean.store

/** The media chosen on the clean-up pages ([app.selection.SelectedItems]), also reached under this name. */
typealias SelectedMediaStore = app.selection.SelectedItems
