package app.adapter.multi

/** The MultiType list adapter, under the name the cleanup widgets import it by. */
typealias MediaAdapter = app.widget.adapter.MediaAdapter
