package app.common.lib.core.ui.helper

/** The app-wide holder that hands an opener's values to the dialog host it starts. */
typealias ServiceHolder = app.base.common.core.service.holder.ServiceHolder
