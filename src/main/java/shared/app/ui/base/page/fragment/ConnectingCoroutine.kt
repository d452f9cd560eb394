package shared.app.ui.base.page.fragment

/** A page fragment of the app: AndroidX's Fragment. */
typealias ConnectingCoroutine = androidx.fragment.app.Fragment
