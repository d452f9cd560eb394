package app.media.base.util

/** The application's resources ([app.cleanup.core.res.ResourceProvider]) under the name the media pages use. */
typealias ResourceUtils = app.cleanup.core.res.ResourceProvider
