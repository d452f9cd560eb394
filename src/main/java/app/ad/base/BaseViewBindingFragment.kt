package app.ad.base

/** The app's binding fragment for any binding, with its coroutine scope. */
typealias BaseViewBindingFragment = app.base.kit.android.ui.page.BaseViewBindingFragment
