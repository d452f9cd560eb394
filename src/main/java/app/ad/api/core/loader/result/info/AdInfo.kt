package app.ad.api.core.loader.result.info

/** The ad a result is about: its config. */
typealias AdInfo = app.ad.entry.AdConfig
