package app.network.dialog

import app.network.receiver.WifiInfo2

/** The menu dialog whose rows [NetworkDialogCallback] handles. */
typealias DialogOwner = WifiMenuDialog

val WifiMenuDialog.menuDialog: WifiMenuDialog get() = this

/** The network the menu was opened for. */
val WifiMenuDialog.menuArgs: WifiInfo2? get() = message
