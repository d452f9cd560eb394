package app.host.base

/** The activity that hosts the app's pages, under the name the ad callbacks use. */
typealias HostActivity = app.frame.base.ui.page.activity.HostActivity
