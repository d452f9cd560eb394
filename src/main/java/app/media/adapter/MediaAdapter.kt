package app.media.adapter

/** The multi-type list adapter the WeChat/QQ clean page's lists are shown through. */
typealias MediaAdapter = app.widget.adapter.MediaAdapter
