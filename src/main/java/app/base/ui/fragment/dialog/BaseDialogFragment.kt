package app.base.ui.fragment.dialog

/** The app's base of dialogs. */
typealias BaseDialogFragment = app.base.common.lib.dialog.BaseDialogFragment
