package app.media.model

/** What a junk scan has found, as [CacheSettings] carries it: a [Section] of scanned items. */
typealias Callback = Section
