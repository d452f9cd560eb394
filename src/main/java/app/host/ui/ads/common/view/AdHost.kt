package app.host.ui.ads.common.view

/** The host a feed template opens its ad from ([ads.core.task.app.model.binding.AppTaskBinding]). */
typealias AdHost = ads.core.task.app.model.binding.AppTaskBinding
