package app.recycler.adapter

/** The MultiType list adapter, under the name the home page's click listeners know it by. */
typealias MediaAdapter = app.widget.adapter.MediaAdapter
