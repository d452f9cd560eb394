package app.ads.core.manager.impl.extra

/** The style an ad is shown in: the template that builds a native ad's view. */
typealias AdExtra = app.ads.core.manager.template.holder.BaseAdViewHolder
