package app.base.common.core.ui.store.shared

/** The base of the app's shared stores (holders of state kept between pages). */
open class BaseStore
