package app.ad.api.logging

/** The ad pages' log: the ad layer's module logger. */
typealias AdLog = app.ads.core.manager.AdLogModule
