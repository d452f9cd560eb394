package app.clean.media.binder

/** The media clean-up grid's binders, also reached under this package. */
typealias CategoryAdapter = app.cleanup.adapter.MediaCategoryAdapter
typealias MediaAdapter = app.cleanup.adapter.MediaAdapter
