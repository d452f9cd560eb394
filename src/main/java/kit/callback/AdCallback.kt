package kit.callback

/** What the red-packet dialog manager is made with: the activity its requests run on. */
typealias AdCallback = androidx.fragment.app.FragmentActivity
