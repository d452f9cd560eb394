package app.sync.config

/** A lottery stage, under the name the wheel view takes its list by. */
typealias Slot = SyncConfig.Slot
