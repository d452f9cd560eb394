package app.base.core.ui.mvvm.fragment

/** The binding fragment for any binding, as the hotspot header names it. */
typealias BaseViewBindingFragment = app.base.kit.android.ui.page.BaseViewBindingFragment
