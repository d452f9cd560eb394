package app.ads.core.manager

/** The ad manager's log: the ad layer's module logger. */
typealias AdLog = AdLogModule
