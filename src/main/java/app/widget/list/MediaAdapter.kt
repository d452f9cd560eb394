package app.widget.list

/** The MultiType list adapter, under the name the recycle-bin tab imports it by. */
typealias MediaAdapter = app.widget.adapter.MediaAdapter
