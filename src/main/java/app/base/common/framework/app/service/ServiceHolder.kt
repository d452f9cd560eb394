package app.base.common.framework.app.service

/** The app-wide value holder under this package's name. */
typealias ServiceHolder = app.base.common.core.service.holder.ServiceHolder
