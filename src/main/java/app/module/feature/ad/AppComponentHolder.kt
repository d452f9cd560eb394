package app.module.feature.ad

/** The ad feature's service that AdManager hands its calls to. */
typealias AppComponentHolder = app.ad.session.AdServiceImpl
