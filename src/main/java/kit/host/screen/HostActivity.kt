package kit.host.screen

/** Where the red-packet dialog manager shows its dialogs: the activity's fragment manager. */
typealias HostActivity = androidx.fragment.app.FragmentManager
