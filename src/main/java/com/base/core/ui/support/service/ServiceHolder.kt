package com.base.core.ui.support.service

/** The app-wide holder that hands values from an opener to the dialog it opens. */
typealias ServiceHolder = app.base.common.core.service.holder.ServiceHolder
