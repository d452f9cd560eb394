package app.kit.core.android.ui.dimen

/** Screen and ad-slot sizes under this package's name. */
typealias AdSlotConfig = app.common.base.core.ui.util.AdSlotConfig
