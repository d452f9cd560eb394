package app.clean.base.databinding

/** The binding of the WeChat/QQ clean page under the name its progress step uses: one class, [app.cleanup.module.databinding.CleanFragmentBinding]. */
typealias CleanFragmentBinding = app.cleanup.module.databinding.CleanFragmentBinding
