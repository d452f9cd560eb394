package app.ad.core.impl.base.controller

/** The pool of loaded native ads. */
typealias AdController = app.ads.core.load.task.pool.AdRegistry
