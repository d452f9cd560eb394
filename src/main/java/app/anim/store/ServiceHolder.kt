package app.anim.store

/** The app-wide holder that hands launch settings to the page being started. */
typealias ServiceHolder = app.base.common.core.service.holder.ServiceHolder
