package app.adapter.listener

/** A click on a child view of an adapter row (the ids the adapter registers). */
typealias OnChildViewClickListener = com.chad.library.adapter.base.listener.OnItemChildClickListener
