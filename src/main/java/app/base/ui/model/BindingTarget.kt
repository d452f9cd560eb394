package app.base.ui.model

/** The host a [ads.ui.templates.Binding] binds its key and value to ([ads.core.task.app.model.binding.AppTaskBinding]). */
typealias BindingTarget = ads.core.task.app.model.binding.AppTaskBinding
