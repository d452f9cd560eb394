package app.core.common.base.arch.store

/** The host a page loader is made for ([ads.core.task.app.model.binding.AppTaskBinding]). */
typealias Store = ads.core.task.app.model.binding.AppTaskBinding
