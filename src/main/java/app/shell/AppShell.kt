package app.shell

/** The page [app.launch.AdRequest] starts: the dialog host shown over other apps. */
typealias AppShell = i.s.ih.DialogActivity
