package app.ad.dialog.cpc.fragment

/** The routed dialog a feed ad opens before its ad ([app.base.common.lib.dialog.BaseDialogFragment]). */
typealias AdDialogFragment = app.base.common.lib.dialog.BaseDialogFragment
