package app.console.config.model

/** The entries part of the online config: its task list. */
typealias EntriesConfig = app.feed.config.TaskList
