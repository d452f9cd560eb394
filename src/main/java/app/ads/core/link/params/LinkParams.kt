package app.ads.core.link.params

/** What a flow's page runs when it is done. */
typealias LinkParams = app.callback2.Action
