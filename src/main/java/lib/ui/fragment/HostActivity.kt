package lib.ui.fragment

/** The activity that hosts the app's pages, under this package's name. */
typealias HostActivity = app.frame.base.ui.page.activity.HostActivity
