package app.sheet.model

/** A listener registered with the news registry under a key: the news pages' [LifecycleListener]. */
typealias SheetEntry = LifecycleListener
