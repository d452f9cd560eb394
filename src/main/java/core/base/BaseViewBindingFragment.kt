package core.base

/** The binding page base (binding, createBinding, onFirstVisible) under the name the lock screen uses. */
typealias BaseViewBindingFragment = app.common.ui.BaseViewBindingFragment
