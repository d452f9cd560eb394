package app.data.local.common.cache.holder

/** The app-wide holder of values handed from one page to the next: one class, [app.base.common.core.service.holder.ServiceHolder]. */
typealias DataHolder = app.base.common.core.service.holder.ServiceHolder
