package app.junk.core.model

/** What a junk scan has found so far: a section of scanned items. */
typealias ScanResult = app.media.model.Section
