package app.list.adapter

/** The MultiType list adapter, under the name the home page's item click listener knows it by. */
typealias MediaAdapter = app.widget.adapter.MediaAdapter
