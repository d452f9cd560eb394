package app.junk.scan

import app.media.model.CacheSettings

/** The junk engine under the name the scan lambda runs it by. */
typealias JunkExecutor = JunkCleaner

/** The engine's state queue. */
val JunkCleaner.stateData get() = queue

/** Posts [settings] as the scan's progress. */
fun JunkCleaner.enqueueFirst(settings: CacheSettings) = JunkCleaner.enqueueFirst(this, settings)

/** Posts [settings] as the scan's end. */
fun JunkCleaner.notifyFinished(settings: CacheSettings) = JunkCleaner.enqueueLast(this, settings)
