package adsdk.ad.impl.core.slot.cache

/** The pool of loaded native ads. */
typealias AdCachePool = app.ads.core.load.task.pool.AdRegistry
