package app.report.service

/** The app-wide holder that hands the opened category's card to the page the clean page routes to. */
typealias ServiceHolder = app.base.common.core.service.holder.ServiceHolder
