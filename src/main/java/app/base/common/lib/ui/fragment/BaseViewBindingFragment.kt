package app.base.common.lib.ui.fragment

/** The app's binding fragment under the name the web toolbar page extends. */
typealias BaseViewBindingFragment<T> = app.common.ui.fragment.base.binding.BaseViewBindingFragment<T>
