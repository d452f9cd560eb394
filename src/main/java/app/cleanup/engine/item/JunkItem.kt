package app.cleanup.engine.item

/** One junk file the WeChat/QQ clean page hands to the cleaner. */
typealias JunkItem = app.media.model.Track
