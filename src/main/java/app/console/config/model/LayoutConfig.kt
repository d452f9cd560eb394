package app.console.config.model

/** The layout part of the online config: the ad slots of the four tabs. */
typealias LayoutConfig = app.feed.config.AdSlots
