package app.media.module

/** The media module's drawables (the app's R.drawable) under the name the media pages use. */
typealias Drawables = app.cleanup.module.R.drawable
