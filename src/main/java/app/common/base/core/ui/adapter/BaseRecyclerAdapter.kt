package app.common.base.core.ui.adapter

/** The app's list adapter (inflater, items by position) under this package's name. */
typealias BaseRecyclerAdapter<VH, T> = app.base.common.lib.kit.adapter.BaseAdapter<VH, T>
