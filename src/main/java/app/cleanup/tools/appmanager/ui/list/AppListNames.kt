package app.cleanup.tools.appmanager.ui.list

/** The app manager's by-size tab under the name the page uses for it. */
typealias AppListFragment = app.cleanup.appmanager.list.AppManagerFragment
