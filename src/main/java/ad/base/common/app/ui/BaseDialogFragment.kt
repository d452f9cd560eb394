package ad.base.common.app.ui

/** The dialogs' base (shown for a result), under the name the red-packet dialog manager uses. */
typealias BaseDialogFragment = app.base.common.lib.dialog.BaseDialogFragment
