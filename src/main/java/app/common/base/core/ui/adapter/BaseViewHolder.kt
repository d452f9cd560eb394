package app.common.base.core.ui.adapter

/** The app's data-binding view holder under this package's name. */
typealias BaseViewHolder = app.base.common.lib.kit.adapter.BaseViewHolder
